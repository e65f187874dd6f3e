/*
 * A wizard screen where the user picks a PTE total score from a scrolling selector built over a
 * RecyclerView. The fragment acts as the selector's listener in both directions: it forwards each
 * picked score to the activity's onPTEScoreSelected, and it supplies the current value from the
 * profile. The next button shows only when the stored total is not the VALUE_NOT_SELECTED
 * sentinel. Views are bound in onViewCreated, before the first refresh and listener setup.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.ScoreValue;
import com.britelix.studyusa.views.ScoreSelectorRecyclerView;

/**
 * Implements the selector's listener so the selector can push new choices and read back the stored
 * one.
 */
public class PTEScoreScreenFragment extends ScreenFragment implements ScoreSelectorRecyclerView.ScoreSelectionListener {

    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.rv_pte_score)
    RecyclerView rvPteScore;
    /**
     * Not bound from the layout; refreshScreen creates it whenever the screen is refreshed.
     */
    ScoreSelectorRecyclerView scoreSelectorRecyclerView;

    StudyCanadaAdapter adapter;
    @BindView(R.id.tv_static_bottom)
    TextView tvStaticBottom;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No binding happens here; onViewCreated does it, and it must run before any code touches
        // the view fields.
        View view = inflater.inflate(R.layout.fragment_ptescore_screen, container, false);
        return view;
    }

    @Override
    void refreshScreen() {
        // The wizard can call refreshScreen while no view exists, so the guard skips the work in
        // that case. Each refresh builds a fresh selector over rvPteScore, passing 10.0, 90.0 and
        // 1.0 and this fragment as its listener.
        if (getView() != null) {
            scoreSelectorRecyclerView = new ScoreSelectorRecyclerView(getContext(), rvPteScore, 10.0, 90.0, 1.0, this);
            refreshNextButton();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before refreshScreen, which uses rvPteScore and rlNext.
        ButterKnife.bind(this, view);
        refreshScreen();
        setClickListeners();
    }

    private void setClickListeners() {
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the wizard activity's navigation rather than the system back
                // handler.
                getAttachedQualificationActivity().onNavigationBackClicked(true);

            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save-and-exit goes straight to HomeActivity instead of routing through the
                // wizard activity.
                HomeActivity.launchAtTopAndRemoveBackStack(getContext());
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    void refreshNextButton() {
        // Compares the stored total against the sentinel, so any real score, including the low end
        // of the range, shows the button.
        if (getAttachedQualificationActivity().getApplicationGroup().getProfile().getPteTotalScore() != ScoreValue.VALUE_NOT_SELECTED) {
            rlNext.setVisibility(View.VISIBLE);
        } else {
            rlNext.setVisibility(View.GONE);

        }

    }

    @Override
    public void onScoreSelected(double score) {
        // The cast truncates toward zero, so a value of 57.9 would be stored as 57.
        getAttachedQualificationActivity().onPTEScoreSelected((int) score);
    }

    @Override
    public double getCurrentSelectedScore() {
        // Returns the profile's stored total, which is the sentinel while nothing has been picked.
        return getAttachedQualificationActivity().getApplicationGroup().getProfile().getPteTotalScore();

    }
}
