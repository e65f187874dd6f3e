/*
 * Shows a wizard step where the user picks one semester from the list held by the attached
 * qualification activity. Once the view exists, the back, save-and-exit and Next controls are
 * wired to the activity's callbacks, and refreshScreen rebuilds a recycler of semester items plus
 * a divider. The fragment is handed to the semester items, and onSemesterSelected flips selection
 * flags on the Semester objects, which are shared with the activity's list. A one-shot timer
 * restarted on each pick then reports the choice to the activity and decides whether Next is
 * shown.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.studyusa.Semester;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;

public class SemesterSelectionScreenFragment extends ScreenFragment {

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
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;

    /**
     * Recreated on every refreshScreen call; onSemesterSelected uses adapter, so refreshScreen
     * must have run with a live view first.
     */
    CommonRecyclerScreen crs;
    StudyCanadaAdapter adapter;

    public SemesterSelectionScreenFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_semester_selection_screen, container, false);
        // Binding here fills the view fields before onViewCreated attaches listeners to them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setClickListener();
        // Runs after the listeners are set, and builds the list from whatever selection state the
        // activity's semesters already hold.
        refreshScreen();
    }

    private void setClickListener() {

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onNavigationBackClicked(true);
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }


    @Override
    void refreshScreen() {

        // Just to prevent null pointer exception
        if (getView() != null) {

            refreshNextButton();

            // Each refresh starts from a fresh screen helper and an adapter over that helper's
            // item list, so items are not appended twice.
            crs = CommonRecyclerScreen.setupWithFragment(this);
            adapter = new StudyCanadaAdapter(getContext(), crs.getRecyclerItems());

            crs.resetPagination(adapter);

            crs.getRecyclerView().setNestedScrollingEnabled(false);

            // Passing this fragment gives the semester items a route back to onSemesterSelected.
            crs.addCRIs(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_SEMESTER, getAttachedQualificationActivity().getAvailableSemesterList(), this));
            crs.addCRIs(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.FULL_DIVIDER, ""));


            crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);

            // Called last, after all items are added, with the same adapter the list uses.
            EECHelper.setupRedArrowForRecyclerView(getContext(), crs.getRecyclerView(), adapter, imgDownArrowIndicator);

        }
    }

    //Display "Next" button if at least one semester selected
    private void refreshNextButton() {

        // A null or empty list falls through to GONE; e.g. with three semesters where only the
        // second is selected, Next becomes visible and the loop returns at the second.
        if (getAttachedQualificationActivity().getAvailableSemesterList() != null)

            for (Semester semester : getAttachedQualificationActivity().getAvailableSemesterList()) {

                if (semester.isSelected()) {
                    rlNext.setVisibility(View.VISIBLE);
                    return;
                }

            }

        rlNext.setVisibility(View.GONE);
    }

    /**
     * Holds the latest pick until the timer finishes and hands it to the activity.
     */
    Semester selectedSemester;

    /**
     * Interval and total length are both blinkMilis, so there is nothing to do per tick; the timer
     * only delays onFinish, and a restart means quick repeated taps report just the last semester.
     */
    CountDownTimer countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            getAttachedQualificationActivity().onSemesterSelected(selectedSemester);
            refreshNextButton();
        }
    };

    public void onSemesterSelected(Semester incomingSemester) {

        // At most one other selected semester is cleared: unselected ones are skipped, the
        // incoming one is left as is, and the first other selected one is turned off. Example:
        // list [A, B, C] with B selected, tapping C clears B and notifies position 1.
        for (Semester semester : getAttachedQualificationActivity().getAvailableSemesterList()) {

            if (!semester.isSelected()) continue;

            if (semester == incomingSemester) {
            } else {
                semester.setSelected(false);
                // The semester's index in the activity's list is used as the adapter position.
                adapter.notifyItemChanged(getAttachedQualificationActivity().getAvailableSemesterList().indexOf(semester));
                break;

            }
        }

        // The incoming row is not notified here; only its flag is set before the delayed report.
        incomingSemester.setSelected(true);
        selectedSemester = incomingSemester;

        startTimer();
    }

    void startTimer() {

        try {
            // Cancelling first makes a countdown already in progress start over from its full
            // length.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        countDownTimer.start();

    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away so onFinish cannot call the activity or touch rlNext
        // afterwards.
        countDownTimer.cancel();
        super.onDestroyView();
    }

}
