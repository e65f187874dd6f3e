/*
 * Lets the user pick a GMAT total score in one step of the qualification wizard, and shows the
 * Next control only once the profile holds a score. onViewCreated binds the views and then calls
 * refreshScreen, which builds a ScoreSelectorRecyclerView over rvGmatTotalScore with this fragment
 * as its listener. The selector reads the current value through getCurrentSelectedScore and
 * reports a pick through onScoreSelected. onScoreSelected passes the score to the attached
 * qualification activity and then re-checks the Next control.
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

/**
 * Keeps no score field of its own: it reads and reports the GMAT total only through the attached
 * activity and that activity's profile.
 */
public class GradGmatTotalScreenFragment extends ScreenFragment implements ScoreSelectorRecyclerView.ScoreSelectionListener {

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
    @BindView(R.id.rv_gmat_total_score)
    RecyclerView rvGmatTotalScore;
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
    PteScoreType selectedPTEScoreType;
    /**
     * Holds the selector built by the latest refreshScreen call; each call replaces it with a new
     * instance over the same RecyclerView.
     */
    ScoreSelectorRecyclerView scoreSelectorRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        return inflater.inflate(R.layout.fragment_grad_gmat_total_screen, container, false);
    }

    @Override
    void refreshScreen() {
        // Needs rvGmatTotalScore to be bound already, so it must run after ButterKnife.bind;
        // passing this is what routes the selector's callbacks into onScoreSelected and
        // getCurrentSelectedScore.
        scoreSelectorRecyclerView = new ScoreSelectorRecyclerView(getContext(), rvGmatTotalScore, 200d, 800d, 10d, this);
        // Reads whatever the profile already holds, so coming back to this step with a stored
        // score shows Next at once.
        refreshNextButton();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before refreshScreen and setClickListeners, since both dereference bound view
        // fields that are null until this call.
        ButterKnife.bind(this, view);
        refreshScreen();
        setClickListeners();
    }

    /**
     * Called once per onViewCreated, so a recreated view hierarchy gets its own set of listeners.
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

        // GONE also removes rlNext from the layout, not only from sight. While the profile value
        // equals ScoreValue.VALUE_NOT_SELECTED, the user cannot advance through this control; any
        // other value, including one stored on an earlier visit, makes it visible.
        if (getAttachedQualificationActivity().getApplicationGroup().getProfile().getGmatTotalScore() == ScoreValue.VALUE_NOT_SELECTED) {
            rlNext.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onScoreSelected(double score) {
        // The activity is told first, so the visibility check that follows reads the profile after
        // the activity has handled the new score.
        getAttachedQualificationActivity().onGradGmatTotalScoreSelected(score);
        refreshNextButton();
    }

    @Override
    public double getCurrentSelectedScore() {
        // Returns the profile value unchanged, so the selector receives
        // ScoreValue.VALUE_NOT_SELECTED when nothing has been picked yet.
        return getAttachedQualificationActivity().getApplicationGroup().getProfile().getGmatTotalScore();
    }
}
