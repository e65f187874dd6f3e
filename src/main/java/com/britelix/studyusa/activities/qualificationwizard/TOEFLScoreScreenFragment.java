/*
 * Shows one wizard step where the user picks a TOEFL total score and stores it on the profile of
 * the attached qualification activity. onCreateView inflates the layout, then onViewCreated binds
 * the views, builds the selector in refreshScreen and wires the click handlers. As the
 * ScoreSelectionListener, the fragment forwards each picked score to the activity and reads the
 * current score back from the profile rather than keeping it here. The Next control is visible
 * only while a score is set.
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
import com.britelix.studyusa.models.PteScoreType;
import com.britelix.studyusa.models.ScoreValue;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.views.ScoreSelectorRecyclerView;

import java.util.List;

public class TOEFLScoreScreenFragment extends ScreenFragment implements ScoreSelectorRecyclerView.ScoreSelectionListener {

    CountDownTimer countDownTimer;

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
    @BindView(R.id.rv_toefl_score)
    RecyclerView rvToeflScore;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.tv_static_bottom)
    TextView tvStaticBottom;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    StudyCanadaAdapter adapter;

    PteScoreType selectedPTEScoreType;

    List<CommonRecyclerItem> commonRecyclerItemList;

    ScoreSelectorRecyclerView scoreSelectorRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_toefl_score_screen, container, false);
    }

    @Override
    void refreshScreen() {
        // Each call builds a new selector over rvToeflScore with this fragment as its listener,
        // then syncs Next with the stored score.
        scoreSelectorRecyclerView = new ScoreSelectorRecyclerView(getContext(), rvToeflScore, 0, 120, 1, this);
        refreshNextButton();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before refreshScreen and setClickListeners, since both dereference
        // bound fields that are null until now.
        ButterKnife.bind(this, view);
        refreshScreen();
        setClickListeners();
    }

    private void setClickListeners() {
        // Next and the up arrow hand navigation to the attached activity; Save and exit opens
        // HomeActivity and clears the back stack, and none of these handlers changes the stored
        // score.
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onNavigationBackClicked(true);
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.launchAtTopAndRemoveBackStack(getContext());
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * GONE rather than INVISIBLE takes Next out of the layout until a score is chosen;
     * VALUE_NOT_SELECTED marks a profile with no TOEFL score yet.
     */
    void refreshNextButton() {
        if (getAttachedQualificationActivity().getApplicationGroup().getProfile().getToeflTotalScore() != ScoreValue.VALUE_NOT_SELECTED) {
            rlNext.setVisibility(View.VISIBLE);
        } else {
            rlNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScoreSelected(double score) {
        // The score is stored first so refreshNextButton reads the new value; for example, picking
        // 95 on a fresh profile stores 95, the check finds it differs from VALUE_NOT_SELECTED and
        // shows Next.
        getAttachedQualificationActivity().onTOEFLScoreSelected(score);
        refreshNextButton();
    }

    @Override
    public double getCurrentSelectedScore() {
        // Read from the profile on each call, so it returns the last stored value, or
        // VALUE_NOT_SELECTED, even after refreshScreen rebuilds the selector.
        return getAttachedQualificationActivity().getApplicationGroup().getProfile().getToeflTotalScore();
    }
}
