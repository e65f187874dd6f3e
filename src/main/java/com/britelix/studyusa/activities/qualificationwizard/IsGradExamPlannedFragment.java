/*
 * Shows a yes/no question about a graduate exam inside the qualification wizard and hands the
 * answer to its parent screen fragment. The parent must be set through setParentScreenFragment
 * before the view is created, because onViewCreated reads the profile through it immediately. A
 * Yes or No tap highlights the button, passes it to EECHelper.blinkView and starts a
 * CountDownTimer of EECHelper.blinkMilis. Only when that timer finishes is the parent's handler
 * called and the Next button re-evaluated from the profile. Save-and-exit and the up arrow
 * delegate to the hosting activity.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

public class IsGradExamPlannedFragment extends Fragment {
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.tv_static_bottom)
    TextView tvStaticBottom;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;

    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    /**
     * The link to the parent: it is the source of the profile read on refresh and the receiver of
     * each Yes/No answer. It is null until set.
     */
    private GradExamPlanningScreenFragment parentScreenFragment;
    /**
     * Each Yes/No tap cancels the earlier timer and overwrites this field, so only the last tap
     * reaches its onFinish.
     */
    CountDownTimer countDownTimer;

    public GradExamPlanningScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    public void setParentScreenFragment(GradExamPlanningScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_is_grad_exam_planned, container, false);
        // Populates every @BindView field from the inflated layout. setClickListeners and
        // refreshScreen both require this to have run.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached first. refreshScreen then restores button styling and Next
        // visibility from the decision the profile already holds.
        setClickListeners();
        refreshScreen();
    }

    /**
     * Example: a decision entered with isGradTestPlanned true gives a filled btnYes, an outlined
     * btnNo and a visible Next. With no decision entered, both buttons are outlined.
     */
    private void refreshScreen() {
        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredGradExamPlannedDecision()) {
            if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isGradTestPlanned()) {
                highlightButton(btnYes);
            } else {
                highlightButton(btnNo);
            }
        } else {
            resetAllButtonsStyling();
        }
        refreshNextButton();
    }

    /**
     * Shows Next only when the profile says a grad exam decision was entered. Any exception while
     * reaching the profile is printed and Next is hidden.
     */
    private void refreshNextButton() {
        try {
            if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredGradExamPlannedDecision()) {
                rlNext.setVisibility(View.VISIBLE);
            } else {
                rlNext.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rlNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a pending timer so its onFinish cannot reach the parent or change rlNext after the
        // view is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void setClickListeners() {
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().onNavigationNextClicked();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is immediate, but the parent's No handler runs only after the
                // delay below.
                highlightButton(btnNo);
                EECHelper.blinkView(getContext(), btnNo);
                // Cancelling the earlier timer means that, after rapid Yes then No taps, only the
                // No handler is called.
                if (countDownTimer != null) countDownTimer.cancel();
                // The tick interval equals the whole duration and onTick does nothing, so the
                // timer only serves to delay onFinish.
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        getParentScreenFragment().onGradTestPlannedNoClicked();
                        // The flag is read again after the parent's handler has run, so Next
                        // appears only if the profile now records a decision.
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(btnYes);
                EECHelper.blinkView(getContext(), btnYes);
                if (countDownTimer != null) countDownTimer.cancel();
                // Same delay as the No branch. The parent's Yes handler is called only from
                // onFinish.
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        getParentScreenFragment().onGradTestPlannedYesClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow triggers the activity's back handling rather than a call to the
                // parent fragment.
                getActivity().onBackPressed();
            }
        });
        // An empty listener makes the brand image consume taps without any effect.
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The reset runs first, so only the button passed in is shown filled, with the other outlined.
     */
    private void highlightButton(Button button) {
        resetAllButtonsStyling();
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_accent_r_button_filled));
        button.setTextColor(getResources().getColor(R.color.sc_text_primary));
    }

    /**
     * Returns both buttons to the outline background and primary text color used when no answer is
     * selected.
     */
    private void resetAllButtonsStyling() {
        btnNo.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnNo.setTextColor(getResources().getColor(R.color.textColorPrimary));
        btnYes.setTextColor(getResources().getColor(R.color.textColorPrimary));
    }
}
