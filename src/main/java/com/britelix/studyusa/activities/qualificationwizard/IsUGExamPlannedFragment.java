/*
 * Shows a yes/no question step of the qualification wizard and writes the answer back through a
 * parent UGExamPlanningScreenFragment, which also supplies the profile state the screen reads.
 * When the view is created, the click listeners are wired and refreshScreen styles the Yes/No
 * buttons from the stored profile flags. A tap highlights its button at once, blinks it, and
 * starts a countdown; when the countdown finishes, the parent is told which answer was chosen and
 * the Next control is re-evaluated. The parent must be set before the view is created, because
 * every path dereferences it without a null check.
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

public class IsUGExamPlannedFragment extends Fragment {

    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_yes)
    Button btnYes;

    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.tv_static_bottom)
    TextView tvStaticBottom;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;

    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    /**
     * The single pending delay between a Yes/No tap and reporting that answer to the parent; it is
     * replaced on each tap and cancelled in onDestroyView so onFinish cannot touch views that have
     * been destroyed.
     */
    CountDownTimer countDownTimer;

    public UGExamPlanningScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    /**
     * Call this before the fragment's view is created; refreshScreen runs from onViewCreated and
     * reads the profile through this parent.
     */
    public void setParentScreenFragment(UGExamPlanningScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }

    private UGExamPlanningScreenFragment parentScreenFragment;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_is_ug_exam_planned, container, false);

        // Fills every @BindView field from this layout; onViewCreated relies on those fields being
        // set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();

        // Runs after the listeners are set, so the screen reflects any answer already stored, for
        // example when the user returns to this step.
        refreshScreen();
    }

    /**
     * Maps the profile to button styling: decision entered and exam planned highlights Yes,
     * decision entered and not planned highlights No, and no decision leaves both outlined.
     */
    private void refreshScreen() {
        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredUGExamPlannedDecision()) {
            if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUndergradTestPlanned()) {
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
     * Next is shown only once a decision is recorded; if the profile cannot be read, the exception
     * is logged and Next stays hidden instead of crashing the screen.
     */
    private void refreshNextButton() {
        try {
            if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredUGExamPlannedDecision()) {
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
        // Cancelled before the view is torn down so a late onFinish cannot call refreshNextButton
        // on unbound views.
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
                // The highlight is applied immediately, so the visual feedback comes before the
                // delayed report to the parent.
                highlightButton(btnNo);
                EECHelper.blinkView(getContext(), btnNo);
                if (countDownTimer != null) countDownTimer.cancel();
                // Duration and tick interval are both EECHelper.blinkMilis, so onTick has nothing
                // to do and only onFinish matters: the answer reaches the parent once that many
                // milliseconds have passed.
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        getParentScreenFragment().onUGTestPlannedNoClicked();
                        // Rereads the profile flag, so Next appears only if the parent's handler
                        // has recorded a decision.
                        refreshNextButton();

                    }
                };
                // Each click cancels the running timer and replaces this reference.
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
                // The app bar's up arrow behaves exactly like the system back key.
                getActivity().onBackPressed();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(btnYes);
                EECHelper.blinkView(getContext(), btnYes);
                if (countDownTimer != null) countDownTimer.cancel();
                // Same delayed-report sequence as the No button, reporting a Yes answer instead.
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        getParentScreenFragment().onUGTestPlannedYesClicked();
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });
        // Consumes clicks on the brand image without any action.
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Both buttons are reset first so only one is ever highlighted; tapping Yes after No returns
     * No to its outline style.
     */
    private void highlightButton(Button button) {
        resetAllButtonsStyling();
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_accent_r_button_filled));
        button.setTextColor(getResources().getColor(R.color.sc_text_primary));
    }

    /**
     * The outlined, unselected look used when no decision has been entered yet.
     */
    private void resetAllButtonsStyling() {
        btnNo.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));

        btnNo.setTextColor(getResources().getColor(R.color.textColorPrimary));
        btnYes.setTextColor(getResources().getColor(R.color.textColorPrimary));
    }

}
