/*
 * Lets the user pick a GRE quantitative score in one step of the qualification wizard, and keeps
 * the Next control hidden until the profile holds a score. After onViewCreated binds the views,
 * refreshScreen builds a ScoreSelectorRecyclerView over rvGreQuantScore with this fragment as its
 * listener. The selector gets the stored value from getCurrentSelectedScore and reports picks to
 * onScoreSelected. onScoreSelected forwards each pick to the attached qualification activity and
 * re-evaluates Next.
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
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.views.ScoreSelectorRecyclerView;

import java.util.List;

/**
 * The chosen score lives only in the attached activity's profile; this fragment reads it there
 * each time and keeps no copy.
 */
public class GradGreQuantScreenFragment extends ScreenFragment implements ScoreSelectorRecyclerView.ScoreSelectionListener {

    /**
     * The view fields are null until ButterKnife.bind in onViewCreated fills each one from its
     * annotation's id.
     */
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
    @BindView(R.id.rv_gre_quant_score)
    RecyclerView rvGreQuantScore;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    CountDownTimer countDownTimer;

    StudyCanadaAdapter adapter;
    List<CommonRecyclerItem> commonRecyclerItemList;
    /**
     * Replaced by a fresh selector on every refreshScreen call.
     */
    ScoreSelectorRecyclerView scoreSelectorRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_grad_gre_quant_screen, container, false);
    }

    /**
     * Builds a new selector on each call, so it depends on rvGreQuantScore and rlNext already
     * being bound. Passing this routes the selector's callbacks back into this fragment.
     */
    @Override
    void refreshScreen() {
// populate recycler view
        scoreSelectorRecyclerView = new ScoreSelectorRecyclerView(getContext(), rvGreQuantScore, 130, 170, 1, this);
// update continue button...
        refreshNextButton();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to run before refreshScreen and setClickListeners, which both use bound fields that
        // are null until now.
        ButterKnife.bind(this, view);
// refresh views and set click listeners
        refreshScreen();
        setClickListeners();
    }

    /**
     * Runs once per onViewCreated, so each new view gets its own listeners.
     */
    private void setClickListeners() {
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// trigger next screen opening
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// trigger appplication back button press from up icon
                getAttachedQualificationActivity().onNavigationBackClicked(true);
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// return to the home screen, clearing the back stack
                HomeActivity.launchAtTopAndRemoveBackStack(getContext());
            }
        });

// clicks on the brand image are consumed without action
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    void refreshNextButton() {

        // The profile value decides visibility on every call: ScoreValue.VALUE_NOT_SELECTED hides
        // Next and takes it out of the layout, and any stored score shows it.
        if (getAttachedQualificationActivity().getApplicationGroup().getProfile().getGreQuantScore() == ScoreValue.VALUE_NOT_SELECTED) {
            rlNext.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onScoreSelected(double score) {
        // The activity handles the score before the button check runs, so refreshNextButton sees
        // the profile as the activity left it.
        getAttachedQualificationActivity().onGradGreQuantScoreSelected(score);
        refreshNextButton();
    }

    @Override
    public double getCurrentSelectedScore() {
        // Hands back the raw profile value, which is ScoreValue.VALUE_NOT_SELECTED until a score
        // has been chosen.
        return getAttachedQualificationActivity().getApplicationGroup().getProfile().getGreQuantScore();
    }

}
