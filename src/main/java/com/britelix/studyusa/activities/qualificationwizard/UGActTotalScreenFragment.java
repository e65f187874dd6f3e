/*
 * Shows one qualification-wizard screen where the user picks an ACT total score from a scrollable
 * list. After inflation, onViewCreated binds the views, builds a ScoreSelectorRecyclerView on
 * rvActTotalScore with this fragment as its listener, and then wires the click handlers. The
 * selector reports picks through onScoreSelected, which hands the score to the attached
 * qualification activity. It reads the current pick back through getCurrentSelectedScore, which
 * asks the application group's profile. The Next row is shown only while the profile holds a score
 * other than ScoreValue.VALUE_NOT_SELECTED, and it is rechecked after each pick.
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
 * This is the act total score screen.
 */

public class UGActTotalScreenFragment extends ScreenFragment implements ScoreSelectorRecyclerView.ScoreSelectionListener {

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
    @BindView(R.id.rv_act_total_score)
    RecyclerView rvActTotalScore;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    List<CommonRecyclerItem> commonRecyclerItemList;

    StudyCanadaAdapter adapter;
    CountDownTimer countDownTimer;
    PteScoreType selectedPTEScoreType;
    ScoreSelectorRecyclerView scoreSelectorRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ug_act_total_screen, container, false);

        return rootView;
    }

    @Override
    void refreshScreen() {
        // Builds a new selector on each refresh, passing this fragment as the listener. Picks
        // therefore flow back through onScoreSelected, and the current value is read through
        // getCurrentSelectedScore. Needs rvActTotalScore to be bound already.
        scoreSelectorRecyclerView = new ScoreSelectorRecyclerView(getContext(), rvActTotalScore, 20, 35, 1, this);
        // Sets Next's visibility from the stored score at once, so a screen reopened with a saved
        // score shows Next without a new pick.
        refreshNextButton();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before refreshScreen and setClickListeners. Both use the bound fields, which
        // stay null until this call fills them.
        ButterKnife.bind(this, view);

        refreshScreen();

        setClickListeners();
    }

    private void setClickListeners() {
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward navigation goes through the attached qualification activity, not through
                // this fragment.
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow triggers the activity's back navigation, passing the same flag as
                // the Next handler.
                getAttachedQualificationActivity().onNavigationBackClicked(true);
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save-and-exit hands control to HomeActivity.launchAtTopAndRemoveBackStack with
                // this fragment's context. Nothing here writes to the profile first.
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
     * Compares the stored score with the sentinel exactly. Any other value, for example 28.0,
     * shows Next. The sentinel itself removes the row from layout with GONE.
     */
    void refreshNextButton() {
        if (getAttachedQualificationActivity().getApplicationGroup().getProfile().getActTotalScore() != ScoreValue.VALUE_NOT_SELECTED) {
            rlNext.setVisibility(View.VISIBLE);
        } else {
            rlNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScoreSelected(double selectedScore) {
        // The activity records the score first. refreshNextButton then reads it back from the
        // profile, so Next's visibility follows the stored value rather than the raw argument.
        getAttachedQualificationActivity().onUGActTotalScoreSelected(selectedScore);
        refreshNextButton();
    }

    @Override
    public double getCurrentSelectedScore() {
        // Reads the score from the profile, the same source refreshNextButton tests, so the
        // selector and the Next button agree on one value.
        return getAttachedQualificationActivity().getApplicationGroup().getProfile().getActTotalScore();
    }

}
