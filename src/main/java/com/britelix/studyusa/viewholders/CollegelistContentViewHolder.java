/*
 * Shows one college as a card that holds its own vertical list: a college-top row, one row per
 * course, then a padding row. It also manages the shortlist buttons and a sliding proxy header.
 * bindCRItem builds that list and attaches a new StudyCanadaAdapter. It then calls setAnimations,
 * setClickListeners and refreshShortListIcon, in that order; the first two depend on the
 * layoutManager that bindCRItem creates. Scrolling past the first row slides in a compact header
 * with the college's name and image, and tapping that header jumps back to the top. Shortlist taps
 * go to the College, which reports back through onShortListStatusUpdated, and the holder then
 * redraws only if it still shows that college.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CollegelistContentViewHolder extends RecyclerView.ViewHolder implements College.ShortListedStatusListener {

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.rl_outer_layer)
    RelativeLayout rlOuterLayer;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_proxy_header)
    LinearLayout llProxyHeader;

    @BindView(R.id.img_proxy_thumb)
    ImageView imgProxyThumb;

    @BindView(R.id.tv_proxy_title)
    TextView tvProxyTitle;

    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;

    @BindView(R.id.rl_add_button_holder)
    RelativeLayout rlAddButtonHolder;

    @BindView(R.id.tv_add_to_short_list)
    TextView tvAddToShortList;

    @BindView(R.id.rl_ack_holder)
    RelativeLayout rlAckHolder;

    @BindView(R.id.tv_ack)
    TextView tvAck;

    @BindView(R.id.rl_remove_button_holder)
    RelativeLayout rlRemoveButtonHolder;

    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;

    College college;
    CollegeListActivity collegeListActivity;
    Currency currency;
    StudyCanadaAdapter adapter;
    LinearLayoutManager layoutManager;
    Context context;
    /**
     * Reloaded on every bind, and their listeners drive the proxy header's visibility.
     */
    Animation slideOut, slideIn;
    List<CommonRecyclerItem> commonRecyclerItemList;
    /**
     * Remembered so that the next bind can remove it before adding a new one; otherwise every
     * rebind would stack one more listener on the same list.
     */
    RecyclerView.OnScrollListener proxyScrollListener;
    /**
     * Starts false on each new holder and becomes true after the first bind.
     */
    boolean redArrowSetUp;


    public CollegelistContentViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects getItem() to be a College, option 0 to be a CollegeListActivity and option 1 to be a
     * Currency; a different layout of options throws ClassCastException.
     */
    public void bindCRItem(final Context context, CommonRecyclerItem commonRecyclerItem) {
        this.context = context;

        college = (College) commonRecyclerItem.getItem();
        collegeListActivity = (CollegeListActivity) commonRecyclerItem.getOptions().get(0);
        currency = (Currency) commonRecyclerItem.getOptions().get(1);

        // prepare an adapter for entire college-course system
        commonRecyclerItemList = new ArrayList<>();

        // first item wil be college-top
        commonRecyclerItemList.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.COLLEGELIST_COLLEGE_TOP, college, collegeListActivity));

        // now adds the courses
        commonRecyclerItemList.addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.COLLEGELIST_COURSE, college.getCourses(), college, collegeListActivity.getCurrency()));

        // now add padding
        commonRecyclerItemList.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.COLLEGELIST_BOTTOM_PADDING, college));

        // A new adapter and a new layout manager on every bind mean nothing from the previous
        // college's list carries over.
        adapter = new StudyCanadaAdapter(context, commonRecyclerItemList);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The arrow's listeners use only this holder's list and arrow, so they are added once.
        if (!redArrowSetUp) {
            EECHelper.setupRedArrowForRecyclerView(context, recyclerView, adapter, imgDownArrowIndicator);
            redArrowSetUp = true;
        }

        // Reset to hidden on every bind. The scroll listener shows it again only once the first
        // visible row is past position 0.
        llProxyHeader.setVisibility(View.INVISIBLE);
        tvProxyTitle.setText(college.getName());
        // No placeholder is set, so the view shows nothing while the image loads;
        // thumb_placeholder appears only if the load fails.
        Picasso.with(context).load(college.getImageURL())
                .error(R.drawable.thumb_placeholder)
                .into(imgProxyThumb);

        setAnimations();
        setClickListeners();
        refreshShortListIcon();
    }

    /**
     * Slide-in makes the header visible when the animation starts, so it can be drawn as it
     * enters. Slide-out hides it only when the animation ends, so it stays visible while it
     * leaves.
     */
    private void setAnimations() {
        slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                llProxyHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llProxyHeader.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Removes the listener from the previous bind, since the RecyclerView is reused across
        // binds.
        if (proxyScrollListener != null) {
            recyclerView.removeOnScrollListener(proxyScrollListener);
        }
        proxyScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visibility test keeps every scroll event from restarting the animation. For
                // example, with first visible position 3 and the header INVISIBLE, slide-in starts
                // and sets it VISIBLE, so later events at position 3 do nothing. Returning to
                // position 0 while it is VISIBLE starts slide-out.
                if (layoutManager.findFirstVisibleItemPosition() > 0 && llProxyHeader.getVisibility() != View.VISIBLE) {
                    llProxyHeader.clearAnimation();
                    llProxyHeader.startAnimation(slideIn);
                } else if (layoutManager.findFirstVisibleItemPosition() == 0 && llProxyHeader.getVisibility() == View.VISIBLE) {
                    llProxyHeader.clearAnimation();
                    llProxyHeader.startAnimation(slideOut);
                }
            }
        };
        recyclerView.addOnScrollListener(proxyScrollListener);
    }

    /**
     * Both the add and the remove button call the same toggle; the college's current state decides
     * which action runs.
     */
    private void setClickListeners() {
        rlAddButtonHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShortListClicked();
            }
        });

        rlRemoveButtonHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShortListClicked();
            }
        });

        llProxyHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offset 0 places the college-top row flush with the top of the list.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
    }

    /**
     * Passes the current application group and this holder as the listener, so the result comes
     * back through onShortListStatusUpdated.
     */
    private void onShortListClicked() {
        if (college.isShortListed()) {
            college.removeFromShortList(context, ApplicationGroup.getCurrentApplicationGroup(context), this);
        } else {
            college.addToShortList(context, ApplicationGroup.getCurrentApplicationGroup(context), this);
        }
    }

    /**
     * Checks in priority order: submitted, then hide-option, then normal. A submitted college
     * shows only the acknowledgement, even if it is shortlisted. With the hide option set, the add
     * button never shows and the remove button appears only if the college is already shortlisted.
     * Only the submitted and normal branches set the background colour.
     */
    private void refreshShortListIcon() {
        if (college.isSubmitted()) {
            rlAddButtonHolder.setVisibility(View.GONE);
            rlRemoveButtonHolder.setVisibility(View.GONE);

            rlAckHolder.setVisibility(View.VISIBLE);

            rlOuterLayer.setBackgroundColor(context.getResources().getColor(R.color.pLight));
        } else if (college.isHideShortlistOption()) {
            rlAddButtonHolder.setVisibility(View.GONE);
            rlAckHolder.setVisibility(View.GONE);

            if (college.isShortListed()) {
                rlRemoveButtonHolder.setVisibility(View.VISIBLE);
            } else {
                rlRemoveButtonHolder.setVisibility(View.GONE);
            }
        } else {
            rlAckHolder.setVisibility(View.GONE);

            if (college.isShortListed()) {
                rlAddButtonHolder.setVisibility(View.GONE);
                rlRemoveButtonHolder.setVisibility(View.VISIBLE);
                rlOuterLayer.setBackgroundColor(context.getResources().getColor(R.color.sc_accentR));
            } else {
                rlAddButtonHolder.setVisibility(View.VISIBLE);
                rlRemoveButtonHolder.setVisibility(View.GONE);
                rlOuterLayer.setBackgroundColor(context.getResources().getColor(R.color.pLight));
            }
        }
    }

    @Override
    public void onShortListStatusUpdated(College c) {
        if (c == college) {
            refreshShortListIcon();
        }
    }
}
