/*
 * Lets the user pick which English exam they have already taken (IELTS, TOEFL, PTE or none) as one
 * step of the qualification wizard. onViewCreated first wires the listeners and then draws the
 * screen from the profile. refreshScreen sets the app bar title and highlights the saved choice,
 * and refreshNextButton shows the next control only once a decision is recorded. A tap highlights
 * and blinks the button at once, but the choice reaches the attached activity only when a one-shot
 * countdown of EECHelper.blinkMilis ends, and that callback then rechecks the next control. The
 * countDownTimer field is shared by all four option buttons and by onDestroyView, which cancels
 * it.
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

public class TakenEnglishExamSelectionFragment extends ScreenFragment {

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
    @BindView(R.id.btn_ielts)
    Button btnIelts;
    @BindView(R.id.btn_toefl)
    Button btnToefl;
    @BindView(R.id.btn_pte)
    Button btnPte;
    @BindView(R.id.btn_none)
    Button btnNone;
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

    /**
     * Holds the single pending selection timer. Every option tap cancels and replaces it, so when
     * the user taps quickly only the last tapped option is passed to the activity.
     */
    CountDownTimer countDownTimer;

    public TakenEnglishExamSelectionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_taken_english_exam_selection, container, false);
        // ButterKnife.bind locates the generated TakenEnglishExamSelectionFragment_ViewBinding and
        // fills every @BindView field. It must run before any field is used, so the fields are
        // ready by the time onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners go on first, then both refreshes read the profile, so a returning user sees
        // the earlier answer highlighted and the next control shown.
        setClickListeners();

        refreshScreen();
        refreshNextButton();
    }

    @Override
    public void onDestroyView() {
        // Stops a blink that is still running so its onFinish does not call the activity or touch
        // rlNext after the view is gone. As a result, a tap made less than one blink period before
        // leaving the screen is not recorded.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    void refreshScreen() {

        refreshPreviousButtonText();


        // A button is filled only when a decision was recorded. The checks go IELTS, then PTE,
        // then TOEFL, so if the profile flags more than one exam, IELTS wins. A recorded decision
        // with none of the three flags set fills the none button.
        if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredTakenEnglishExamDecision()) {
            if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isIeltsTaken()) {
                highlightButton(btnIelts);
            } else if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isPteTaken()) {
                highlightButton(btnPte);
            } else if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isToeflTaken()) {
                highlightButton(btnToefl);
            } else {
                highlightButton(btnNone);
            }
        } else {
            // No decision has been recorded yet, so all four buttons keep the outline style.
            resetAllButtonsStyling();
        }

    }

    /**
     * Sets the app bar title from the profile's grad or undergrad test answer, checking grad-test
     * categories before undergrad ones. For example, a grad category with GMAT recorded and GRE
     * not recorded gives "GMAT Score", a recorded decision with neither exam gives "Exam Plan",
     * and no decision gives "Exam". If the root category asks for neither test score, the title is
     * left as the layout set it.
     */
    private void refreshPreviousButtonText() {
        if (getAttachedQualificationActivity().getSelectedRootCategory().isAskGradTestScore()) {
            if (getApplicationGroup().getProfile().isUserEnteredTakenGradExamDecision()) {
                if (getApplicationGroup().getProfile().isGreTaken()) {
                    tvAppbarTitle.setText("GRE Score");
                } else if (getApplicationGroup().getProfile().isGmatTaken()) {
                    tvAppbarTitle.setText("GMAT Score");
                } else {
                    tvAppbarTitle.setText("Exam Plan");
                }
            } else {
                tvAppbarTitle.setText("Exam");
            }
        } else if (getAttachedQualificationActivity().getSelectedRootCategory().isAskUndergradTestScore()) {
            if (getApplicationGroup().getProfile().isUserEnteredTakenUGExamDecision()) {
                if (getApplicationGroup().getProfile().isSatTaken()) {
                    tvAppbarTitle.setText("SAT Score");
                } else if (getApplicationGroup().getProfile().isActTaken()) {
                    tvAppbarTitle.setText("ACT Score");
                } else {
                    tvAppbarTitle.setText("Exam Plan");
                }
            } else {
                tvAppbarTitle.setText("Exam");
            }
        }
    }

    private void setClickListeners() {
        // Gives the brand image an empty handler, so taps on it do nothing.
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No action on brand image tap
            }
        });

        btnIelts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is only visual feedback at tap time; the profile still holds the
                // old answer until the timer ends.
                highlightButton(btnIelts);
                EECHelper.blinkView(getContext(), btnIelts);
                // The interval equals the duration, so onTick is unused and onFinish runs once,
                // after one blink period. The field keeps only the latest timer; an earlier one
                // is cancelled first.
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // Records IELTS through the activity, then refreshNextButton rereads the
                        // profile to decide whether the next control appears.
                        getAttachedQualificationActivity().onIeltsTakenClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves like the activity's back key.
                getActivity().onBackPressed();
            }
        });

        // The PTE, TOEFL and none handlers below repeat the IELTS pattern, differing only in the
        // button and in the activity callback called on finish.
        btnPte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(btnPte);
                EECHelper.blinkView(getContext(), btnPte);
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        getAttachedQualificationActivity().onPteTakenClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });

        btnToefl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(btnToefl);
                EECHelper.blinkView(getContext(), btnToefl);
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        getAttachedQualificationActivity().onToeflTakenClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });

        btnNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(btnNone);
                EECHelper.blinkView(getContext(), btnNone);
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        getAttachedQualificationActivity().onNoEnglishExamTakenClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler can only be reached while rlNext is visible, which happens after
                // refreshNextButton has seen a recorded decision.
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });
    }


    /**
     * Shows rlNext exactly when the profile records an English exam decision and hides it
     * otherwise. Any exception thrown while reaching the profile also hides it rather than
     * propagating.
     */
    private void refreshNextButton() {
        try {
            //Check if user selected an option
            if (getApplicationGroup().getProfile().isUserEnteredTakenEnglishExamDecision())
                rlNext.setVisibility(View.VISIBLE);
            else
                rlNext.setVisibility(View.GONE);

        } catch (Exception ex) {
            //All other cases to be failed
            rlNext.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all four buttons first so that at most one is ever filled. For example, tapping TOEFL
     * after IELTS returns IELTS to the outline style.
     */
    private void highlightButton(Button btn) {
        resetAllButtonsStyling();
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_accent_r_button_filled));
    }

    private void resetAllButtonsStyling() {
        btnIelts.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnToefl.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnPte.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnNone.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));

    }

}
