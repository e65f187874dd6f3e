/*
 * Lets the user pick which graduate exam they have already taken (GRE, GMAT or none) as one step
 * of the qualification wizard. It works like the English exam screen but does not change the app
 * bar title. After the listeners are set, refreshScreen fills the button that matches the saved
 * profile answer, and refreshNextButton shows the next control only once a graduate exam decision
 * is recorded. A tap fills and blinks the button at once, but the attached activity hears of the
 * choice only when a countdown of EECHelper.blinkMilis finishes, after which the next control is
 * rechecked. The three option buttons share one countDownTimer field, which onDestroyView cancels.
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

public class TakenGradExamSelectionFragment extends ScreenFragment {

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
    @BindView(R.id.btn_gmat)
    Button btnGmat;
    @BindView(R.id.btn_gre)
    Button btnGre;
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
     * Only one selection timer is pending at a time, so when the user taps different options
     * quickly only the last one reaches the activity.
     */
    CountDownTimer countDownTimer;


    public TakenGradExamSelectionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_taken_grad_exam_selection, container, false);
        // Fills every @BindView field through the generated binder; all later code assumes these
        // fields are set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();

        // Both refreshes read the profile, so reopening this step shows the earlier answer and the
        // next control.
        refreshScreen();
        refreshNextButton();

    }

    @Override
    void refreshScreen() {

        // GRE is checked before GMAT, so a profile flagging both highlights GRE. A recorded
        // decision with neither flag fills the none button, and no recorded decision leaves all
        // three buttons outlined.
        if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredTakenGradExamDecision()) {
            if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isGreTaken()) {
                highlightButton(btnGre);
            } else if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isGmatTaken()) {
                highlightButton(btnGmat);
            } else {
                highlightButton(btnNone);
            }
        } else {
            resetAllButtonsStyling();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending blink so its onFinish does not call the activity or change rlNext once
        // the view is gone. A tap cancelled this way is not recorded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void setClickListeners() {
        // Gives the brand image an empty handler, so taps on it do nothing.
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No action on brand image tap
            }
        });

        btnGre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is only visual here; the profile keeps its old answer until
                // onFinish runs.
                highlightButton(btnGre);
                EECHelper.blinkView(getContext(), btnGre);
                // The interval equals the duration, so onTick never does anything useful and
                // onFinish runs once, after one blink period. Each tap stops the previous timer
                // and replaces the field with a new one.
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // Records GRE through the activity, then refreshNextButton rereads the
                        // profile.
                        getAttachedQualificationActivity().onGreTakenClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });

        // The GMAT and none handlers below follow the GRE pattern, differing only in the button
        // and in the activity callback.
        btnGmat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(btnGmat);
                EECHelper.blinkView(getContext(), btnGmat);
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        getAttachedQualificationActivity().onGmatTakenClicked();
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
                        getAttachedQualificationActivity().onNoGradExamTakenClicked();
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
                // The up arrow acts like the activity's back key.
                getActivity().onBackPressed();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler can only be reached while rlNext is visible, which
                // refreshNextButton allows after a decision is recorded.
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });

    }


    /**
     * Makes rlNext VISIBLE when the profile records a graduate exam decision and GONE otherwise.
     * Any exception thrown while reaching the profile also hides it.
     */
    private void refreshNextButton() {
        try {
            //Check if user selected an option
            if (getApplicationGroup().getProfile().isUserEnteredTakenGradExamDecision())
                rlNext.setVisibility(View.VISIBLE);
            else
                rlNext.setVisibility(View.GONE);

        } catch (Exception ex) {
            //All other cases to be failed
            rlNext.setVisibility(View.GONE);
        }
    }

    /**
     * Outlines all three buttons before filling the chosen one, so at most one is filled. For
     * example, tapping GMAT after GRE clears GRE.
     */
    private void highlightButton(Button btn) {
        resetAllButtonsStyling();
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_accent_r_button_filled));
    }

    private void resetAllButtonsStyling() {
        btnGre.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnGmat.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnNone.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));

    }

}
