/*
 * Shows the wizard screen that asks whether a WES evaluation was taken, with yes and no buttons.
 * onCreateView inflates and binds the layout, and onViewCreated wires the listeners and calls
 * refreshScreen. refreshScreen sets the app bar title from the English exam answer, restores the
 * highlighted button, may hide a progress block and sets Next visibility. A tap highlights and
 * blinks a button at once. It reports the answer through onWESDecisionEntered only when a one-shot
 * timer of EECHelper.blinkMilis finishes. The shared countDownTimer field means only the last tap
 * within that window counts.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.EECHelper;

public class TakenWESScreenFragment extends ScreenFragment {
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
    @BindView(R.id.progressBlock7)
    View progressBlock7;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    /**
     * The single pending delayed report, shared by the yes and no buttons and cancelled in
     * onDestroyView.
     */
    CountDownTimer countDownTimer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taken_wes, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        refreshScreen();
    }

    @Override
    void refreshScreen() {
        refreshBackButtonText();
        // There are three cases. With no decision, both buttons are outlined. A recorded decision
        // highlights btnYes when isWesTaken is true and btnNo otherwise.
        if(!getApplicationGroup().getProfile().isUserEnteredWESDecision()){
            resetAllButtonsStyling();
        } else if(getApplicationGroup().getProfile().isWesTaken()){
            highlightButton(btnYes);
        } else {
            highlightButton(btnNo);
        }
        // A root category with null or empty subcategories makes progressBlock7 invisible.
        // INVISIBLE keeps its space in the row, and this class only ever hides it.
        if(getAttachedQualificationActivity().getSelectedRootCategory() != null){
            if(getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories() == null
                    || getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories().size() <= 0){
                progressBlock7.setVisibility(View.INVISIBLE);
            }
        }
        // Runs last, so Next matches the same decision flag used for the highlight.
        refreshNextButton();
    }

    /**
     * Sets the app bar title from the first English exam flag set, checked in the order IELTS,
     * PTE, TOEFL. Example: ielts false, pte true and toefl true gives "PTE Score". With no English
     * exam decision recorded, the title keeps whatever the layout set.
     */
    private void refreshBackButtonText() {
        if(getApplicationGroup().getProfile().isUserEnteredTakenEnglishExamDecision()){
            if(getApplicationGroup().getProfile().isIeltsTaken()){
                tvAppbarTitle.setText("IELTS Score");
            } else if(getApplicationGroup().getProfile().isPteTaken()){
                tvAppbarTitle.setText("PTE Score");
            } else if(getApplicationGroup().getProfile().isToeflTaken()){
                tvAppbarTitle.setText("TOEFL Score");
            } else {
                // A recorded English decision with none of the three flags set falls back to this
                // text.
                tvAppbarTitle.setText("Exam Planning");
            }
        }
    }

    /**
     * Next is visible once a WES answer, true or false, is recorded, and hidden before.
     */
    private void refreshNextButton(){
        if(getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredWESDecision()){
            rlNext.setVisibility(View.VISIBLE);
        } else {
            rlNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a pending onFinish from reporting a WES answer or changing rlNext after the view
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void setClickListeners() {
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightButton(btnNo);
                EECHelper.blinkView(getContext(), btnNo);
                // Tapping No and then Yes within blinkMilis cancels the first timer, so only true
                // is reported.
                if (countDownTimer != null) countDownTimer.cancel();
                // The tick interval equals the duration and onTick is empty, so onFinish alone
                // does the work after the blink.
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // The answer is stored before refreshNextButton runs, so that check sees
                        // the new decision and shows Next.
                        onBtnNoClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightButton(btnYes);
                EECHelper.blinkView(getContext(), btnYes);
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        onBtnYesClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next is only visible once a WES decision is stored, so this runs only after an
                // answer.
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Both buttons are reset first, so only one button at a time carries the filled accent style.
     */
    private void highlightButton(Button btn) {
        resetAllButtonsStyling();
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_accent_r_button_filled));
    }

    private void resetAllButtonsStyling() {
        btnNo.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
    }

    /**
     * Called from the No timer's onFinish, not directly by the click. It records false through the
     * activity.
     */
    public void onBtnNoClicked() {
        getAttachedQualificationActivity().onWESDecisionEntered(false);
    }

    /**
     * Called from the Yes timer's onFinish. It records true, which refreshScreen later reads back
     * as isWesTaken.
     */
    public void onBtnYesClicked() {
        getAttachedQualificationActivity().onWESDecisionEntered(true);
    }
}
