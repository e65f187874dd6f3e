/*
 * Shows the wizard screen that asks which undergraduate exam was taken, with SAT, ACT and none
 * buttons. onCreateView inflates and binds the layout. onViewCreated then wires the listeners,
 * restores the highlighted answer from the profile and shows Next only once a decision is
 * recorded. A tap highlights and blinks a button at once. It reports the choice to the attached
 * activity only when a one-shot CountDownTimer of EECHelper.blinkMilis finishes. All three buttons
 * share that timer, so only the last tap within the delay is reported. onDestroyView cancels any
 * pending timer before unbinding the views.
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
import butterknife.Unbinder;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.EECHelper;

public class TakenUGExamSelectionFragment extends ScreenFragment {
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
    @BindView(R.id.btn_sat)
    Button btnSat;
    @BindView(R.id.btn_act)
    Button btnAct;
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
     * Holds the one pending delayed report. Any answer button replaces it, and a new tap or view
     * destruction cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can null the bound fields.
     */
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taken_ug_exam_selection, viewGroup, false);
        // Binding has to happen here, because onViewCreated runs next and uses every bound field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops a pending onFinish from reporting a choice or touching rlNext
        // after the views are unbound below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
        // After this call the bound fields are null, so nothing in this class may use them until a
        // new view is bound.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go first, then the highlight is restored from stored answers, then Next
        // visibility is set from the same profile.
        setClickListeners();
        refreshScreen();
        refreshNextButton();
    }

    @Override
    void refreshScreen() {
        // SAT is checked before ACT, so SAT wins if both flags are set. Example: decision entered,
        // satTaken false and actTaken true leads to btnAct. A recorded decision with neither flag
        // set highlights none.
        if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredTakenUGExamDecision() == true) {
            if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isSatTaken() == true) {
                highlightButton(btnSat);
            } else if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isActTaken() == true) {
                highlightButton(btnAct);
            } else {
                highlightButton(btnNone);
            }
        } else {
            // With no decision recorded yet, all three buttons keep the outline look.
            resetAllButtonsStyling();
        }
    }

    private void setClickListeners() {
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btnSat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightButton(btnSat);
                EECHelper.blinkView(getContext(), btnSat);
                // Cancelling the earlier timer means tapping SAT and then ACT within blinkMilis
                // reports only ACT.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The tick interval equals the total duration and onTick is empty, so all the work
                // happens in onFinish after blinkMilis.
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // The activity records the choice first, so refreshNextButton then reads
                        // the updated decision flag and can reveal Next.
                        getAttachedQualificationActivity().onSatTakenClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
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
        btnAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightButton(btnAct);
                EECHelper.blinkView(getContext(), btnAct);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        getAttachedQualificationActivity().onActTakenClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
        btnNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The none answer follows the same highlight, blink and delayed report as SAT and
                // ACT.
                highlightButton(btnNone);
                EECHelper.blinkView(getContext(), btnNone);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Records that no undergraduate exam was taken. This still counts as an
                        // entered decision for the Next check.
                        getAttachedQualificationActivity().onNoUGExamTakenClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next stays clickable only while visible, and refreshNextButton shows it only
                // after a decision is stored.
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });
    }

    /**
     * The flag is read through getApplicationGroup. Any exception raised while reading it hides
     * Next instead of escaping to the caller.
     */
    private void refreshNextButton() {
        try {
            if (getApplicationGroup().getProfile().isUserEnteredTakenUGExamDecision() == true) {
                rlNext.setVisibility(View.VISIBLE);
            } else {
                rlNext.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            rlNext.setVisibility(View.GONE);
        }
    }

    /**
     * All three buttons are reset first, so only the given button shows the filled accent style.
     */
    private void highlightButton(Button btn) {
        resetAllButtonsStyling();
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_accent_r_button_filled));
    }

    /**
     * The outline drawable is the unselected look shared by all three answer buttons.
     */
    private void resetAllButtonsStyling() {
        btnSat.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnAct.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnNone.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
    }
}
