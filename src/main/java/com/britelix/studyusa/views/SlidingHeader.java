/*
 * Slides a title into a custom app bar once the scroll view has scrolled past most of a large
 * header, and slides it out again when scrolling back above that point. The constructor binds the
 * views and loads both animations before it registers the scroll listener, because the listener
 * uses those animations. The title's visibility is the shared flag: the slide-in makes it visible
 * as it starts, and the slide-out hides it when it ends. Both slide methods check that flag so
 * they do not restart.
 */
package com.britelix.studyusa.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.EECHelper;

public class SlidingHeader {
    private static final String TAG = "SlidingHeaderTag";
    Context context;
    View rootView;

    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;

    int headerTopY = 0;
    int headerBottomY = 0;
    Animation slideIn;
    Animation slideOut;

    public SlidingHeader(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
        defineAnimations();
        setScrollListener();
    }

    private void defineAnimations() {
        // The threshold sits 16 dp above the header's bottom; at density 3 that is 48 px.
        headerTopY = EECHelper.dpToPx(context, 16);
        headerBottomY = EECHelper.dpToPx(context, 16);

        slideIn = AnimationUtils.loadAnimation(context, R.anim.appbar_slide_in_bottom);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start so the sliding text can be seen.
                tvAppbarTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        slideOut = AnimationUtils.loadAnimation(context, R.anim.appbar_slide_out_bottom);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only at the end, so the title stays visible while it slides out.
                tvAppbarTitle.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void setScrollListener() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The height is read on each scroll, so a header that changes size also moves the
                // threshold.
                int jumboHeight = tvJumboHeader.getHeight();
                // Example: a 200 px header with a 48 px margin gives a threshold of 152, and
                // scrolling down to 152 or past it slides the title in.
                if (oldScrollY < scrollY) {
                    Log.d(TAG, "onScrollChange: scrollY" + scrollY);
                    if (scrollY >= (jumboHeight - headerBottomY)) {
                        slideInTitle();
                    }
                } else {
                    // Any other change, including an unchanged Y, hides the title once scrollY is
                    // below the threshold.
                    if (scrollY < (jumboHeight - headerBottomY)) {
                        slideOutTitle();
                    }
                }
            }
        });

    }

    void slideInTitle() {
        // The title turns visible as soon as the slide-in starts, so repeated scroll events during
        // it return here.
        if (tvAppbarTitle.getVisibility() == View.VISIBLE)
            return;

        // Clearing first stops any slide still running before the new one starts.
        tvAppbarTitle.clearAnimation();
        tvAppbarTitle.startAnimation(slideIn);
        // setElevation takes pixels, so 8 is eight pixels of shadow while the title shows.
        customAppbar.setElevation(8);
    }

    void slideOutTitle() {
        if (tvAppbarTitle.getVisibility() != View.VISIBLE)
            return;

        tvAppbarTitle.clearAnimation();
        tvAppbarTitle.startAnimation(slideOut);
        // Elevation drops to zero as the slide-out begins.
        customAppbar.setElevation(0);
    }


    /**
     * The setters only replace references. A new scroll view gets no scroll listener, and new
     * animations lack the visibility listeners set up in defineAnimations.
     */
    public RelativeLayout getCustomAppbar() {
        return customAppbar;
    }

    public void setCustomAppbar(RelativeLayout customAppbar) {
        this.customAppbar = customAppbar;
    }

    public ImageView getImgUpButton() {
        return imgUpButton;
    }

    public void setImgUpButton(ImageView imgUpButton) {
        this.imgUpButton = imgUpButton;
    }

    public TextView getTvAppbarTitle() {
        return tvAppbarTitle;
    }

    public void setTvAppbarTitle(TextView tvAppbarTitle) {
        this.tvAppbarTitle = tvAppbarTitle;
    }

    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    public TextView getTvJumboHeader() {
        return tvJumboHeader;
    }

    public void setTvJumboHeader(TextView tvJumboHeader) {
        this.tvJumboHeader = tvJumboHeader;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Animation getSlideIn() {
        return slideIn;
    }

    public void setSlideIn(Animation slideIn) {
        this.slideIn = slideIn;
    }

    public Animation getSlideOut() {
        return slideOut;
    }

    public void setSlideOut(Animation slideOut) {
        this.slideOut = slideOut;
    }
}
