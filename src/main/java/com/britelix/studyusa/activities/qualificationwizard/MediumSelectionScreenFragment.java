/*
 * A wizard screen for choosing the school medium (English or other) and, when the selected root
 * category asks for it, the college medium. Each tap writes two flags into the application group's
 * profile: one saying a choice was made and one saying whether it was English. The tap then
 * redraws the overlays, blinks the chosen overlay and restarts a one-shot timer. When the timer
 * finishes, the activity's onMediumClicked runs and the next button is re-evaluated. The college
 * options stay dimmed and ignore taps until a school choice exists, and isValueMissing stops every
 * refresh while the root category or profile is null.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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

/**
 * Overrides refreshScreen so the wizard can ask this screen to redraw from the current profile and
 * root category at any time.
 */
public class MediumSelectionScreenFragment extends ScreenFragment {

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
    @BindView(R.id.ll_school_english)
    LinearLayout llSchoolEnglish;
    /**
     * Each option has its own overlay image, and the refresh methods keep at most one overlay
     * visible per section to mark the stored choice.
     */
    @BindView(R.id.img_school_english_selected_overlay)
    ImageView imgSchoolEnglishSelectedOverlay;
    @BindView(R.id.ll_school_other)
    LinearLayout llSchoolOther;
    @BindView(R.id.img_school_other_selected_overlay)
    ImageView imgSchoolOtherSelectedOverlay;
    @BindView(R.id.ll_college_english)
    LinearLayout llCollegeEnglish;
    @BindView(R.id.img_college_english_selected_overlay)
    ImageView imgCollegeEnglishSelectedOverlay;
    @BindView(R.id.ll_college_other)
    LinearLayout llCollegeOther;
    @BindView(R.id.img_college_other_selected_overlay)
    ImageView imgCollegeOtherSelectedOverlay;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.ll_school_medium_holder)
    LinearLayout llSchoolMediumHolder;
    /**
     * The whole college section: it is drawn at full opacity only once a school choice exists, and
     * it is hidden when the root category does not ask for college medium.
     */
    @BindView(R.id.ll_college_medium_holder)
    LinearLayout llCollegeMediumHolder;
    /**
     * Shown only when every required choice has been made (see refreshNextButton); tapping it
     * moves the wizard forward.
     */
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;
    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    /**
     * Created once in defineTimer and restarted by startTimer on every accepted option tap, so the
     * activity callback waits until the blink has had time to play.
     */
    CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medium_selection_screen, container, false);
        // Binding happens here, so every view field is set before onViewCreated runs the refresh
        // and listener setup.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // defineTimer must run before setClickListeners, because every option listener calls
        // startTimer, which starts this timer.
        defineTimer();
        refreshScreen();
        setClickListeners();
    }

    // Once the selection blink has run, report the medium choice and update the next button.
    private void defineTimer() {
        // Total time and tick interval are both EECHelper.blinkMilis, and onTick is empty, so only
        // onFinish has an effect.
        countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                // By this point the click listener has already written the choice into the
                // profile, so the activity sees the updated values.
                getAttachedQualificationActivity().onMediumClicked();
                refreshNextButton();

            }
        };
    }

    private void refreshNextButton() {
        // There are three cases. With no root category, the button is hidden. If the category asks
        // for college medium, both the school and college "selected" flags are needed. Otherwise
        // only the school flag is needed. For example, a category that asks for college medium,
        // with school chosen but college not, gives GONE.
        if (attachedQualificationActivity.getSelectedRootCategory() != null) {
            if (attachedQualificationActivity.getSelectedRootCategory().isAskCollegeMedium()) {
                if (getApplicationGroup().getProfile().isSchoolMediumEnglishSelected() &&
                        getApplicationGroup().getProfile().isCollegeMediumEnglishSelected()) {
                    rlNext.setVisibility(View.VISIBLE);
                } else {
                    rlNext.setVisibility(View.GONE);
                }
            } else {
                if (getApplicationGroup().getProfile().isSchoolMediumEnglishSelected()) {
                    rlNext.setVisibility(View.VISIBLE);
                } else {
                    rlNext.setVisibility(View.GONE);
                }
            }
        } else {
            rlNext.setVisibility(View.GONE);

        }
    }

    private void setClickListeners() {
        llSchoolEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "selected" flag records that a choice was made and the second flag records
                // which one; refreshSchoolMedium reads the two together.
                if (!isValueMissing()) {
                    getApplicationGroup().getProfile().setSchoolMediumEnglishSelected(true);
                    getApplicationGroup().getProfile().setSchoolMediumEnglish(true);
                    refreshSchoolMedium();
                    // Also redrawn because the college section's opacity depends on whether a
                    // school choice exists, so the first school pick brightens the college
                    // section.
                    refreshCollegeMedium();
                    EECHelper.blinkView(getContext(), imgSchoolEnglishSelectedOverlay);
                    startTimer();
                }


            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });
        llSchoolOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isValueMissing()) {
                    getApplicationGroup().getProfile().setSchoolMediumEnglishSelected(true);
                    getApplicationGroup().getProfile().setSchoolMediumEnglish(false);
                    refreshSchoolMedium();
                    refreshCollegeMedium();
                    EECHelper.blinkView(getContext(), imgSchoolOtherSelectedOverlay);
                    startTimer();
                }


            }
        });
        llCollegeEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // College taps do nothing until a school choice is stored, which matches the 0.4
                // opacity the section shows in that state.
                if (!isValueMissing() && getApplicationGroup().getProfile().isSchoolMediumEnglishSelected()) {
                    getApplicationGroup().getProfile().setCollegeMediumEnglishSelected(true);
                    getApplicationGroup().getProfile().setCollegeMediumEnglish(true);
                    refreshCollegeMedium();
                    EECHelper.blinkView(getContext(), imgCollegeEnglishSelectedOverlay);
                    startTimer();
                }
            }
        });
        llCollegeOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isValueMissing() && getApplicationGroup().getProfile().isSchoolMediumEnglishSelected()) {
                    getApplicationGroup().getProfile().setCollegeMediumEnglishSelected(true);
                    getApplicationGroup().getProfile().setCollegeMediumEnglish(false);
                    refreshCollegeMedium();
                    EECHelper.blinkView(getContext(), imgCollegeOtherSelectedOverlay);
                    startTimer();
                }
            }
        });
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the host activity's back handling rather than a wizard
                // navigation call.
                getActivity().onBackPressed();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAttachedQualificationActivity().onNavigationNextClicked(true);

            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void startTimer() {
        // Cancelling first restarts the countdown, so quick repeated taps lead to a single
        // onFinish, measured from the last tap.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer.start();
    }

    @Override
    void refreshScreen() {
        // Returns before touching any view while data is missing; otherwise it redraws both
        // sections, the scroll arrow and the next button.
        if (isValueMissing()) {
            return;
        }
        refreshSchoolMedium();
        refreshCollegeMedium();
        // Sets up the red down-arrow indicator for the scroll view, via EECHelper.
        EECHelper.setupRedArrowForScrollView(getContext(), nestedScrollView, imgDownArrowIndicator);
        refreshNextButton();
    }

    private boolean isValueMissing() {

        // Missing means either the root category or the profile is null; every refresh and option
        // tap checks this first.
        if (getAttachedQualificationActivity().getSelectedRootCategory() == null || getApplicationGroup().getProfile() == null) {
            return true;
        }
        return false;
    }

    private void refreshSchoolMedium() {
        if (isValueMissing()) {
            return;
        }

        // Flag mapping: when nothing is chosen, both overlays are hidden. When chosen with English
        // true, only the English overlay shows. When chosen with English false, only the other
        // overlay shows.
        if (!getApplicationGroup().getProfile().isSchoolMediumEnglishSelected()) {
            imgSchoolEnglishSelectedOverlay.setVisibility(View.GONE);
            imgSchoolOtherSelectedOverlay.setVisibility(View.GONE);

        } else {

            if (getApplicationGroup().getProfile().isSchoolMediumEnglish()) {
                imgSchoolEnglishSelectedOverlay.setVisibility(View.VISIBLE);
                imgSchoolOtherSelectedOverlay.setVisibility(View.GONE);

            } else {
                imgSchoolEnglishSelectedOverlay.setVisibility(View.GONE);
                imgSchoolOtherSelectedOverlay.setVisibility(View.VISIBLE);

            }
        }
    }

    private void refreshCollegeMedium() {

        if (isValueMissing()) {
            return;
        }

        // Opacity is set even when the section is hidden below, so it is already correct if a
        // later refresh makes the section visible.
        if (getApplicationGroup().getProfile().isSchoolMediumEnglishSelected()) {
            llCollegeMediumHolder.setAlpha(1);
        } else {
            llCollegeMediumHolder.setAlpha(0.4f);
        }

        // The root category decides whether college medium is asked at all; when it is not asked,
        // the section is hidden and its overlays are left as they were.
        if (getAttachedQualificationActivity().getSelectedRootCategory().isAskCollegeMedium()) {

            llCollegeMediumHolder.setVisibility(View.VISIBLE);

            if (!getApplicationGroup().getProfile().isCollegeMediumEnglishSelected()) {
                imgCollegeEnglishSelectedOverlay.setVisibility(View.GONE);
                imgCollegeOtherSelectedOverlay.setVisibility(View.GONE);
            } else {
                if (getApplicationGroup().getProfile().isCollegeMediumEnglish()) {
                    imgCollegeEnglishSelectedOverlay.setVisibility(View.VISIBLE);
                    imgCollegeOtherSelectedOverlay.setVisibility(View.GONE);
                } else {
                    imgCollegeEnglishSelectedOverlay.setVisibility(View.GONE);
                    imgCollegeOtherSelectedOverlay.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llCollegeMediumHolder.setVisibility(View.GONE);
        }
    }
}
