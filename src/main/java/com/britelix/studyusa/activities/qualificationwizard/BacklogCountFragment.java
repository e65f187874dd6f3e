/*
 * Shows a tappable list of backlog counts, 1 to 20 plus a "20 plus" entry, as a child of a
 * BacklogScreenFragment that owns the profile and navigation. The current count from the profile
 * is highlighted when the view opens. Tapping a count highlights and blinks it, then a timer
 * reports the chosen number to the parent once the blink time has passed. setParentScreenFragment
 * must be called before the view is created, because onViewCreated already reads the parent's
 * profile.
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

public class BacklogCountFragment extends Fragment {
    /**
     * Holds the pending delayed report, so a newer tap can cancel it.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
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
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_backlog_1)
    TextView tvBacklog1;
    @BindView(R.id.tv_backlog_2)
    TextView tvBacklog2;
    @BindView(R.id.tv_backlog_3)
    TextView tvBacklog3;
    @BindView(R.id.tv_backlog_4)
    TextView tvBacklog4;
    @BindView(R.id.tv_backlog_5)
    TextView tvBacklog5;
    @BindView(R.id.tv_backlog_6)
    TextView tvBacklog6;
    @BindView(R.id.tv_backlog_7)
    TextView tvBacklog7;
    @BindView(R.id.tv_backlog_8)
    TextView tvBacklog8;
    @BindView(R.id.tv_backlog_9)
    TextView tvBacklog9;
    @BindView(R.id.tv_backlog_10)
    TextView tvBacklog10;
    @BindView(R.id.tv_backlog_11)
    TextView tvBacklog11;
    @BindView(R.id.tv_backlog_12)
    TextView tvBacklog12;
    @BindView(R.id.tv_backlog_13)
    TextView tvBacklog13;
    @BindView(R.id.tv_backlog_14)
    TextView tvBacklog14;
    @BindView(R.id.tv_backlog_15)
    TextView tvBacklog15;
    @BindView(R.id.tv_backlog_16)
    TextView tvBacklog16;
    @BindView(R.id.tv_backlog_17)
    TextView tvBacklog17;
    @BindView(R.id.tv_backlog_18)
    TextView tvBacklog18;
    @BindView(R.id.tv_backlog_19)
    TextView tvBacklog19;
    @BindView(R.id.tv_backlog_20)
    TextView tvBacklog20;
    @BindView(R.id.tv_backlog_20_plus)
    TextView tvBacklog20Plus;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;

    /**
     * The list position is the backlog count it stands for: position 0 is the "20 plus" view and
     * positions 1 to 20 are their own numbers, which getBacklogCountFromIndex and refreshView rely
     * on.
     */
    List<TextView> tvBacklogCounts;

    /**
     * Supplies the profile, navigation and activity; most methods here dereference it, so it must
     * be set first.
     */
    private BacklogScreenFragment parentScreenFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_backlog_count, container, false);
        ButterKnife.bind(this, myView);

        return myView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built after ButterKnife binding and before listeners are set, because setClickListeners
        // captures each view by its position in this list.
        tvBacklogCounts = new ArrayList<>();
        tvBacklogCounts.add(tvBacklog20Plus);
        tvBacklogCounts.add(tvBacklog1);
        tvBacklogCounts.add(tvBacklog2);
        tvBacklogCounts.add(tvBacklog3);
        tvBacklogCounts.add(tvBacklog4);
        tvBacklogCounts.add(tvBacklog5);
        tvBacklogCounts.add(tvBacklog6);
        tvBacklogCounts.add(tvBacklog7);
        tvBacklogCounts.add(tvBacklog8);
        tvBacklogCounts.add(tvBacklog9);
        tvBacklogCounts.add(tvBacklog10);
        tvBacklogCounts.add(tvBacklog11);
        tvBacklogCounts.add(tvBacklog12);
        tvBacklogCounts.add(tvBacklog13);
        tvBacklogCounts.add(tvBacklog14);
        tvBacklogCounts.add(tvBacklog15);
        tvBacklogCounts.add(tvBacklog16);
        tvBacklogCounts.add(tvBacklog17);
        tvBacklogCounts.add(tvBacklog18);
        tvBacklogCounts.add(tvBacklog19);
        tvBacklogCounts.add(tvBacklog20);
        setClickListeners();
        refreshView();

    }

    /**
     * Next shows only when the profile already has a positive backlog count, so a count of 0 keeps
     * it hidden.
     */
    void refreshNextButton() {
        if (getParentScreenFragment().getApplicationGroup().getProfile().getBacklogsCount()>0) {
            rlNext.setVisibility(View.VISIBLE);

        } else {
            rlNext.setVisibility(View.GONE);
        }
    }



    /**
     * Maps the stored count back to a position: 7 highlights position 7, 25 highlights position 0
     * ("20 plus"), and 0 leaves nothing highlighted.
     */
    private void refreshView() {
        refreshNextButton();
        if (getParentScreenFragment().getApplicationGroup().getProfile().getBacklogsCount()>0) {
            if (getParentScreenFragment().getApplicationGroup().getProfile().getBacklogsCount() <= 20) {
                highlightTVIndex(getParentScreenFragment().getApplicationGroup().getProfile().getBacklogsCount());
            } else {
                highlightTVIndex(0);
            }

        }
        // The scroll view's down arrow is set up whether or not a count was highlighted.
        EECHelper.setupRedArrowForScrollView(getContext(),scrollView,imgDownArrowIndicator);
    }

    private void setClickListeners() {
        // finalI copies the loop index so each listener keeps its own position.
        for (int i = 0; i < tvBacklogCounts.size(); i++) {
            final int finalI = i;
            tvBacklogCounts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBacklogTVSelected(finalI);
                }
            });
        }
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks on the brand image without any action.
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().onNavigationNextClicked();
            }
        });

    }

    /**
     * The report is delayed by the blink duration so the blink can finish first. For example,
     * tapping position 5 reports 5 after EECHelper.blinkMilis milliseconds.
     */
    private void onBacklogTVSelected(final int indexInList) {
        highlightTVIndex(indexInList);
        EECHelper.blinkView(getContext(), tvBacklogCounts.get(indexInList));
        // On the first tap the timer is still null, so cancel throws and the catch absorbs it.
        // Later taps cancel the pending report, so only the last tap in a quick run reaches the
        // parent.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both the total time and the tick interval are blinkMilis, so onTick does nothing and
        // only onFinish matters.
        countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getParentScreenFragment().onBacklogCountSelected(getBacklogCountFromIndex(indexInList));
            }
        }.start();
    }

    /**
     * Position 0 is the "20 plus" entry and is stored as 99, so refreshView's check for more than
     * 20 maps it back to position 0.
     */
    private int getBacklogCountFromIndex(int indexInList) {
        if (indexInList==0)
            return 99;
        else
            return indexInList;
    }

    /**
     * Clears every entry first so only one background is highlighted at a time; the text color
     * stays as the reset set it.
     */
    private void highlightTVIndex(int indexInList) {
        resetAllTextViewStyling();
        tvBacklogCounts.get(indexInList).setBackgroundColor(getResources().getColor(R.color.sc_accentR));
    }

    private void resetAllTextViewStyling() {
        for (TextView tv : tvBacklogCounts) {
            tv.setBackgroundColor(getResources().getColor(R.color.white));
            tv.setTextColor(getResources().getColor(R.color.textColorPrimary));
        }
    }

    public BacklogScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    public void setParentScreenFragment(BacklogScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }
}
