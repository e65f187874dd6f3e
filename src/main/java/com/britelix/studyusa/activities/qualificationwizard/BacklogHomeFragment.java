/*
 * Shows the yes or no step of the backlog question and hands the answer to its parent
 * BacklogScreenFragment, which owns the pager and the navigation. After binding its views, the
 * fragment sets listeners and paints the buttons and the Next control from the saved profile,
 * reached through the parent. A Yes or No press highlights and blinks the button at once. A
 * CountDownTimer of EECHelper.blinkMilis then delays the parent callback so the blink can play,
 * and a new press cancels any pending timer. The parent must be set through
 * setParentScreenFragment before the view is created, since nearly every method reads it.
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

/*
Yes/no page of the backlog question.
 */
public class BacklogHomeFragment extends Fragment {
    /**
     * The bound fields below are set by ButterKnife.bind in onCreateView, so they are null before
     * that call.
     */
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

    @BindView(R.id.progressBlock7)
    View progressBlock7;

    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;

    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;

    @BindView(R.id.btn_no)
    Button btnNo;

    @BindView(R.id.btn_yes)
    Button btnYes;

    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;

    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;

    @BindView(R.id.rl_next)
    RelativeLayout rlNext;

    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    /**
     * Set only from outside through setParentScreenFragment, which the parent's pager adapter
     * calls each time it returns this page.
     */
    private BacklogScreenFragment parentScreenFragment;

    /**
     * Holds at most one pending answer; each Yes or No press cancels the old timer before
     * replacing it.
     */
    CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_backlog_home, container, false);
        // Binding must happen before onViewCreated, which attaches listeners to these fields.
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
    public void onDestroyView() {
        // Cancelling here stops a pending press from calling into the parent and touching rlNext
        // after this view is gone. A null timer means no button has been pressed yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void refreshScreen() {

        // The highlight follows the saved profile. With a recorded decision, a count of 0 fills No
        // unless Yes was just pressed, and any other count fills Yes. With no decision, both
        // buttons stay outlined.
        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredBacklogDecision()) {
            if (getParentScreenFragment().getApplicationGroup().getProfile().getBacklogsCount() == 0 && !getParentScreenFragment().yesSelected) {

                highlightButton(btnNo);

            } else {

                highlightButton(btnYes);
            }
        } else {
            resetAllButtonsStyling();
        }

        // The seventh progress block is hidden when a root category is selected and it has no
        // subcategories, with a null list and an empty list treated alike. When no root category
        // is selected, the block's visibility is left unchanged.
        if (getParentScreenFragment().getAttachedQualificationActivity().getSelectedRootCategory() != null &&
                (getParentScreenFragment().getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories() == null ||
                        getParentScreenFragment().getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories().size() <= 0)) {

            progressBlock7.setVisibility(View.INVISIBLE);
        }

        refreshNextButton();
    }

    private void refreshNextButton() {

        // Next appears only once a backlog decision is recorded in the profile, so on a first
        // visit the user must answer before it shows.
        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredBacklogDecision()) {

            rlNext.setVisibility(View.VISIBLE);

        } else {
            rlNext.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getParentScreenFragment().getAttachedQualificationActivity().onSaveAndExitClicked();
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

                // The highlight is applied before the delay, so the chosen button shows as filled
                // while it blinks even though the answer reaches the parent only when the timer
                // ends.
                highlightButton(btnNo);
                EECHelper.blinkView(getContext(), btnNo);
                // Cancelling the previous timer means that quick presses of No and then Yes act on
                // Yes alone.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // Because the interval equals the whole duration, the timer acts as a single delay
                // of blinkMilis, and the tick handler has nothing to do.
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long val) {

                    }

                    @Override
                    public void onFinish() {
                        // Timer finished

                        getParentScreenFragment().onBtnNoClicked();
                        // Next is refreshed only after the parent has handled the answer, so its
                        // visibility reflects whatever the parent stored in the profile.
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
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long val) {

                    }

                    @Override
                    public void onFinish() {
                        // Timer finished

                        getParentScreenFragment().onBtnYesClicked();
                        // onBtnYesClicked has already marked the decision as recorded by this
                        // point, so Next is visible when the user returns to this page.
                        refreshNextButton();
                    }
                };
                countDownTimer.start();
            }
        });

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                // Next leaves the choice between changing page and leaving the question to the
                // parent, which decides from the profile and yesSelected.
                getParentScreenFragment().onNavigationNextClicked();
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * Resetting both buttons first keeps at most one of them filled, namely the one passed last.
     */
    private void highlightButton(Button b) {

        resetAllButtonsStyling();

        b.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_accent_r_button_filled));
    }

    /**
     * Both buttons outlined is the unanswered state, and also the starting point for
     * highlightButton.
     */
    private void resetAllButtonsStyling() {

        btnNo.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));

    }

    public BacklogScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    public void setParentScreenFragment(BacklogScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }


}
