/*
 * Shows the SAT verbal score step of the wizard. A ScoreSelectorRecyclerView fills
 * rvSatVerbalScore and reports each pick through onScoreSelected. That method hands the score to
 * the attached activity and then decides whether Next is visible, based on the verbal score in the
 * profile. Binding happens in onViewCreated, before refreshScreen and setClickListeners, which
 * both read the bound views.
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

public class UGSatVerbalScreenFragment extends ScreenFragment
        implements ScoreSelectorRecyclerView.ScoreSelectionListener{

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
    @BindView(R.id.rv_sat_verbal_score)
    RecyclerView rvSatVerbalScore;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    StudyCanadaAdapter adapter;
    List<CommonRecyclerItem>  commonRecyclerItemList;
    PteScoreType selectedPTEScoreType;
    ScoreSelectorRecyclerView scoreSelectorRecyclerView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ug_sat_verbal_screen,container,false);
    }

    @Override
    void refreshScreen() {

            // Each refresh builds a new selector over the bound list, with this fragment as
            // listener, so picks return to onScoreSelected.
            scoreSelectorRecyclerView = new ScoreSelectorRecyclerView(getContext(), rvSatVerbalScore, 200,800,10,this);
            // Sets Next's visibility from the stored verbal score right away, so a score kept from
            // an earlier visit shows Next without a new pick.
            refreshNextButton();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds views before the calls below; swapping the order would leave rvSatVerbalScore and
        // rlNext null.
        ButterKnife.bind(this, view);
        refreshScreen();
        setClickListeners();
    }

    CountDownTimer countDownTimer;

    private void setClickListeners(){
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward and back both pass control to the activity, which decides which wizard
                // step comes next.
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
        // Next is visible only when the profile's verbal score differs from
        // ScoreValue.VALUE_NOT_SELECTED; GONE also removes the button's space from the footer
        // layout.
        if(getAttachedQualificationActivity().getApplicationGroup().getProfile().getSatVerbalScore() != ScoreValue.VALUE_NOT_SELECTED) {
            rlNext.setVisibility(View.VISIBLE);
        } else {
            rlNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScoreSelected(double score) {
        // Hands the score to the activity first, then re-checks the profile, so the button state
        // follows whatever that call stored.
        getAttachedQualificationActivity().onUGSatVerbalScoreSelected(score);
        refreshNextButton();
    }

    @Override
    public double getCurrentSelectedScore() {
        // Returns the same profile value that refreshNextButton compares, which may be
        // ScoreValue.VALUE_NOT_SELECTED before the first pick.
        return getAttachedQualificationActivity().getApplicationGroup().getProfile().getSatVerbalScore();
    }
}
