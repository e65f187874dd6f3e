/*
 * Shows the SAT quantitative score step of the wizard. A ScoreSelectorRecyclerView fills the list
 * and reports each pick through onScoreSelected. That method hands the score to the attached
 * activity and then re-checks whether Next should show. The stored score is read back from the
 * profile, both for getCurrentSelectedScore and for that check. Views are bound in onViewCreated,
 * so refreshScreen and the click listeners must run after binding there.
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

public class UGSatQuantScreenFragment extends ScreenFragment implements ScoreSelectorRecyclerView.ScoreSelectionListener {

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
    @BindView(R.id.rv_sat_quant_score)
    RecyclerView rvSatQuantScore;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    StudyCanadaAdapter adapter;
    ScoreSelectorRecyclerView scoreSelectorRecyclerView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ug_sat_quant_screen,container,false);
    }

    @Override
    void refreshScreen() {
        // Builds a new selector on each call, with this fragment as its listener so picks come
        // back to onScoreSelected. rvSatQuantScore must already be bound.
        scoreSelectorRecyclerView = new ScoreSelectorRecyclerView(getContext(), rvSatQuantScore, 200,800,10,this);
        refreshNextButton();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before refreshScreen and setClickListeners, which read the bound
        // views; in the other order those fields would be null.
        ButterKnife.bind(this, view);
        refreshScreen();
        setClickListeners();
    }

    CountDownTimer countDownTimer;

    private void setClickListeners(){
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next and the up button both pass navigation to the activity rather than changing
                // state here.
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
                // Save and exit leaves the wizard for the home screen.
                HomeActivity.launchAtTopAndRemoveBackStack(getContext());
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    void refreshNextButton() {
        // Next shows only when the profile holds a score other than ScoreValue.VALUE_NOT_SELECTED,
        // so this screen offers no way forward before a pick. GONE also removes the button's
        // layout space.
        if(getAttachedQualificationActivity().getApplicationGroup().getProfile().getSatQuantScore() != ScoreValue.VALUE_NOT_SELECTED) {
            rlNext.setVisibility(View.VISIBLE);
        } else {
            rlNext.setVisibility(View.GONE);
        }
    }
    @Override
    public void onScoreSelected(double score) {
        // The score goes to the activity before refreshNextButton reads the profile, so the button
        // reflects whatever that call stored.
        getAttachedQualificationActivity().onUGSatQuantScoreSelected(score);
        refreshNextButton();
    }

    @Override
    public double getCurrentSelectedScore() {
        // Returns the same profile value that refreshNextButton tests, so it can be
        // ScoreValue.VALUE_NOT_SELECTED before any pick.
        return getAttachedQualificationActivity().getApplicationGroup().getProfile().getSatQuantScore();
    }

}
