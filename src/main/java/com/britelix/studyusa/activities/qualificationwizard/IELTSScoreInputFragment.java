/*
 * Lets the user pick an IELTS score from nine fixed labels and moves the flow on after the pick.
 * The labels are gathered into tvScoreList once the view exists; each tap writes the label text to
 * the profile, redraws the highlight and Next visibility, blinks the label, then after blinkMilis
 * writes the score again through the attached activity's application group and asks the parent to
 * go to the next step. refreshView restores the highlight from the stored score, and onDestroyView
 * cancels any pending advance. The parent fragment must be set before the view is created.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.EECHelper;

import java.util.ArrayList;
import java.util.List;

public class IELTSScoreInputFragment extends Fragment {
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
    @BindView(R.id.tv_score_5_0)
    TextView tvScore_5_0;
    @BindView(R.id.tv_score_5_5)
    TextView tvScore_5_5;
    @BindView(R.id.tv_score_6_0)
    TextView tvScore_6_0;
    @BindView(R.id.tv_score_6_5)
    TextView tvScore_6_5;
    @BindView(R.id.tv_score_7_0)
    TextView tvScore_7_0;
    @BindView(R.id.tv_score_7_5)
    TextView tvScore_7_5;
    @BindView(R.id.tv_score_8_0)
    TextView tvScore_8_0;
    @BindView(R.id.tv_score_8_5)
    TextView tvScore_8_5;
    @BindView(R.id.tv_score_9_0)
    TextView tvScore_9_0;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.tv_static_bottom)
    TextView tvStaticBottom;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    /**
     * Supplied through the setter; the listeners and refreshView dereference it directly.
     */
    private IELTSScreenFragment parentScreenFragment;

    private static final String TAG = "IELTS score input";

    /**
     * Null until onCreateView runs, and refreshView uses that to skip its work before the view
     * exists.
     */
    View rootView;

    /**
     * Holds the nine score labels in the order they are added in onViewCreated; the listeners, the
     * highlight and the reset all loop over it.
     */
    List<TextView> tvScoreList;

    /**
     * The pending advance after a score tap, cancelled when another score is tapped or the view
     * is destroyed.
     */
    private CountDownTimer advanceTimer;

    public IELTSScoreInputFragment() {
        // Required empty public constructor
    }

    public IELTSScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    public void setParentScreenFragment(IELTSScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ieltsscore_input, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before setClickListeners, which loops over it; building it later would make that
        // loop throw a NullPointerException.
        tvScoreList = new ArrayList<>();
        tvScoreList.add(tvScore_5_0);
        tvScoreList.add(tvScore_5_5);
        tvScoreList.add(tvScore_6_0);
        tvScoreList.add(tvScore_6_5);
        tvScoreList.add(tvScore_7_0);
        tvScoreList.add(tvScore_7_5);
        tvScoreList.add(tvScore_8_0);
        tvScoreList.add(tvScore_8_5);
        tvScoreList.add(tvScore_9_0);

        setClickListeners();
        refreshView();
    }

    @Override
    public void onDestroyView() {
        if (advanceTimer != null) {
            advanceTimer.cancel();
            // Clearing the field means a later tap starts fresh and nothing keeps the cancelled
            // timer.
            advanceTimer = null;
        }
        super.onDestroyView();
    }

    private void setClickListeners(){
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            getParentScreenFragment().getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });

        // Each listener captures its own final label, so the value written is that label's text;
        // tapping a label whose text is 6.5 stores "6.5".
        for (final TextView textView : tvScoreList){
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentScreenFragment().getApplicationGroup().getProfile().setIeltsScore(textView.getText().toString());
                    // Redraws right away so the tapped label is highlighted and Next appears
                    // before the delayed advance.
                    refreshView();

                    EECHelper.blinkView(getContext(), textView);

                    // Advancing waits blinkMilis so the blink is visible. Because the interval
                    // equals the duration, only onFinish does work. Any earlier pending timer is
                    // cancelled so only the latest tap advances.
                    if (advanceTimer != null) {
                        advanceTimer.cancel();
                    }
                    advanceTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            // Writes the same label text again, this time through the attached
                            // activity's application group, before asking the parent to advance.
                            getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setIeltsScore(textView.getText().toString());
                            getParentScreenFragment().onNavigationNextClicked();
                            // Next visibility is recomputed after the parent call so it reflects
                            // the stored score.
                            refreshNextButton();
                        }
                    }.start();
                }
            });
        }

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Next advances at once, skipping the blink delay.
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().onNavigationNextClicked();
            }
        });
    }

    private void refreshView(){
        // Guards calls made before onCreateView has run.
        if (rootView != null) {
            // A null or empty stored score counts as no choice: every label is reset and, through
            // refreshNextButton, Next is hidden.
            if (getParentScreenFragment().getApplicationGroup().getProfile().getIeltsScore() != null && getParentScreenFragment().getApplicationGroup().getProfile().getIeltsScore().length() > 0) {
                highlightScore(getParentScreenFragment().getApplicationGroup().getProfile().getIeltsScore());
            } else {
                resetAllTextViewStyling();
            }

            // Passes the scroll view and the arrow image to EECHelper on each refresh.
            EECHelper.setupRedArrowForScrollView(getContext(), scrollView, imgDownArrowIndicator);

            refreshNextButton();
        }
    }

    private void refreshNextButton(){
        // Any exception, such as a null parent or profile, is caught and hides Next rather than
        // crashing.
        try{
            if (getParentScreenFragment().getApplicationGroup().getProfile().getIeltsScore() != null && getParentScreenFragment().getApplicationGroup().getProfile().getIeltsScore().length() > 0){
                rlNext.setVisibility(View.VISIBLE);
            } else{
                rlNext.setVisibility(View.GONE);
            }
        } catch (Exception e){
            rlNext.setVisibility(View.GONE);
        }

    }


    private void highlightScore(String scoreToHighlight){
        // Resetting first means switching from one score to another leaves only the new label
        // marked.
        resetAllTextViewStyling();

        for (TextView textView : tvScoreList){
            // Also compares the stored score with the label text plus ".0" appended, so a label
            // reading "8" matches a stored "8.0".
            if (textView.getText().equals(scoreToHighlight) || (textView.getText() + ".0").equals(scoreToHighlight)){
                // Only the background changes here; the reset restores the text colour as well.
                textView.setBackgroundColor(getResources().getColor(R.color.sc_accentR));
            }
        }
    }

    private void resetAllTextViewStyling(){
        for (TextView textView : tvScoreList){
            // A white background and the primary text colour mark a label as unselected.
            textView.setBackgroundColor(getResources().getColor(R.color.white));
            textView.setTextColor(getResources().getColor(R.color.textColorPrimary));
        }
    }
}
