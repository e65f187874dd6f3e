/*
 * Drives the gallery screen. When its view is created, it decodes the title and image list from
 * the host activity's Intent and builds a pager with one PlayerImagePagerFragment per image, plus
 * a horizontal strip of thumbnails. It then jumps to the landing index and starts a one-second
 * timer that fades out the overlay (header, strip and white background). Page changes keep the
 * strip's scroll, the highlighted thumbnail (currentImageIndex) and the "Image #n" subtitle in
 * step. Each page fragment gets a reference to this fragment, and public methods such as
 * toggleOverLay, scrollToBack and scrollToNext move or reveal the gallery.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.GalleryMinimapAdapter;
import com.britelix.studyusa.models.EECImage;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.HackyViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImageGalleryPlayerFragment extends Fragment {

	int activeLessonIndex;
	int sectionPosition;
	int itemPosition;

	@BindView(R.id.view_pager)
	HackyViewPager viewPager;

	@BindView(R.id.relative_overlay)
	RelativeLayout relative_overlay;

	@BindView(R.id.relative_header)
	RelativeLayout relative_header;

	@BindView(R.id.imageView_button_up)
	ImageView imageView_upButton;

	@BindView(R.id.textView_title)
	TextView textView_title;

	@BindView(R.id.relative_minimap)
	RelativeLayout relative_minimap;

	@BindView(R.id.textView_subTitle)
	TextView textViewSubtitle;

	@BindView(R.id.recyclerMinimap)
	RecyclerView recyclerViewMinimap;

	@BindView(R.id.whiteBackground)
	View viewWhiteBackground;

	String title;
	List<EECImage> eecImages;
	GalleryPagerAdapter pagerAdapter;

	/**
	 * Index of the highlighted thumbnail; onPageSelected redraws both the old and the new index so
	 * exactly one row shows as current.
	 */
	int currentImageIndex;

	List<CommonRecyclerItem> iwMinimapRecyclerItems;
	GalleryMinimapAdapter minimapAdapter;

	Animation animSlideInFromTop, animSlideInFromBottom, animSlideOutFromBottom,
			animSlideOutFromTop, animFadeInOverlay, animFadeOutOverlay,
			animFadeInWhiteBG, animFadeOutWhiteBG;

	/**
	 * Because the instance is retained, this flag outlives a rebuilt view, so after a
	 * configuration change the gallery does not jump back to the landing index.
	 */
	boolean didRequestedPageLoaded = false;
	/**
	 * True while an overlay fade runs; showDetails and hideDetails ignore calls until the fade's
	 * onAnimationEnd clears it.
	 */
	boolean lockOnZoom = false;

	/* Keep this fragment across configuration changes */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the fields (image list, flags, timer) across configuration changes while
		// onCreateView still inflates a fresh view each time.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(
				R.layout.fragment_image_gallery_player,
				container,
				false);

		// Fills every @BindView field; onViewCreated relies on them, so binding must happen here
		// first.
		ButterKnife.bind(this, rootView);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ImageGalleryPlayerActivity.setCurrentGalleryFragment(this);

		// Order matters: readIntent fills title and eecImages before the adapters read them, and
		// loadAnimations runs before startTimer because the timer's finish calls hideDetails,
		// which uses those animations.
		readIntent();

		setUpNavigation();

		loadAnimations();

		textView_title.setText(title);

		setupPlayer();
		prepareMinimap();
		// Runs after both adapters are set so the pager and the strip have items to move to.
		scrollToTargetFragment();
		startTimer();
	}

	private void setupPlayer() {
		pagerAdapter = new GalleryPagerAdapter(
				getFragmentManager(),
				activeLessonIndex,
				sectionPosition,
				itemPosition,
				this
		);
		viewPager.setAdapter(pagerAdapter);
		// ViewPager keeps up to five pages on each side of the current one alive instead of
		// recreating them.
		viewPager.setOffscreenPageLimit(5);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// Example: moving from page 2 to page 3 redraws thumbnail 2 (unhighlighted),
				// stores 3, then redraws thumbnail 3 (highlighted).
				if (recyclerViewMinimap != null) {
					recyclerViewMinimap
							.getLayoutManager()
							.smoothScrollToPosition(recyclerViewMinimap, null, position);

					if (minimapAdapter != null) {
						minimapAdapter.notifyItemChanged(currentImageIndex);
						currentImageIndex = position;
						minimapAdapter.notifyItemChanged(currentImageIndex);
					}
				}

				updateSubtitle();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});
	}

	private void prepareMinimap() {
		recyclerViewMinimap.setLayoutManager(new LinearLayoutManager(getContext(),
				LinearLayoutManager.HORIZONTAL, false));

		updateMinimapRecyclerItems();
		minimapAdapter = new GalleryMinimapAdapter(getContext(), iwMinimapRecyclerItems);

		recyclerViewMinimap.setAdapter(minimapAdapter);

		// Any touch on the strip cancels the auto-hide timer; returning false lets the
		// RecyclerView still scroll normally.
		recyclerViewMinimap.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				stopTimer();
				return false;
			}
		});
	}

	/**
	 * Appends only the entries past the current list size: with 3 existing entries and 5 images,
	 * it adds indexes 3 and 4 and leaves earlier entries untouched.
	 */
	private void updateMinimapRecyclerItems() {
		if (iwMinimapRecyclerItems == null)
			iwMinimapRecyclerItems = new ArrayList<>();

		for (int i =iwMinimapRecyclerItems.size(); i < eecImages.size(); i++) {
			iwMinimapRecyclerItems.add(new CommonRecyclerItem(
					CommonRecyclerItem.ItemType.IMAGE_GALLERY_MINIMAP_THUMB,
					eecImages.get(i),
					this,
					i));
		}
	}

	/**
	 * The JSON text is parsed to a JsonArray, then Gson uses a TypeToken so the generic
	 * ArrayList<EECImage> type survives erasure.
	 */
	private void readIntent() {

		title = getActivity().getIntent().getStringExtra(ImageGalleryPlayerActivity.EXTRA_GALLERY_TITLE);

		String jImageArray = getActivity().getIntent().getStringExtra("jImagelist");
		JsonParser _parser = new JsonParser();
		JsonArray jImages = _parser.parse(jImageArray).getAsJsonArray();
		Type type = new TypeToken<ArrayList<EECImage>>(){}.getType();

		eecImages = new Gson().fromJson(jImages, type);
	}

	/**
	 * The landing index defaults to 0 and is applied to both the pager and the strip;
	 * updateSubtitle is called directly so the subtitle is set even if no page-selected callback
	 * follows.
	 */
	private void scrollToTargetFragment() {
		if (didRequestedPageLoaded == false) {
			// Jump to the requested landing position once
			int landingPos = getActivity().getIntent().getIntExtra(
					ImageGalleryPlayerActivity.EXTRA_LANDING_POSITION, 0);
			viewPager.setCurrentItem(landingPos);

			didRequestedPageLoaded = true;
			recyclerViewMinimap.scrollToPosition(landingPos);

			updateSubtitle();

		}
	}

	/**
	 * The choice goes by the overlay's visibility, which only changes when a fade ends; a call
	 * made mid-fade becomes a no-op through lockOnZoom.
	 */
	public void toggleOverLay() {
		if (relative_overlay.getVisibility() != View.VISIBLE)
			showDetails();
		else
			hideDetails();
	}

	/**
	 * Overlay visibility and the up button's clickability change only in the fade-out and fade-in
	 * onAnimationEnd callbacks, so the button is clickable only while the overlay is shown.
	 */
	private void loadAnimations() {

		animSlideInFromTop = AnimationUtils.loadAnimation(
				getActivity(),
				R.anim.slide_in_top
		);

		animSlideInFromBottom = AnimationUtils.loadAnimation(
				getActivity(),
				R.anim.slide_in_bottom
		);

		animSlideOutFromBottom = AnimationUtils.loadAnimation(
				getActivity(),
				R.anim.slide_out_bottom
		);

		animSlideOutFromTop = AnimationUtils.loadAnimation(
				getActivity(),
				R.anim.slide_out_top
		);

		animFadeInOverlay = AnimationUtils.loadAnimation(
				getActivity(),
				R.anim.fade_in
		);


		animFadeInOverlay.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				lockOnZoom = true;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				relative_overlay.setVisibility(View.VISIBLE);
				lockOnZoom = false;
				imageView_upButton.setClickable(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		animFadeOutOverlay = AnimationUtils.loadAnimation(
				getActivity(),
				R.anim.fade_out
		);

		animFadeOutOverlay.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				lockOnZoom = true;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				relative_overlay.setVisibility(View.GONE);
				lockOnZoom = false;
				imageView_upButton.setClickable(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});


		// Set listeners for animations
		animSlideInFromBottom.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				relative_minimap.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		animSlideOutFromBottom.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				relative_minimap.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});


		// These are separate Animation objects from the overlay's fades because each Animation
		// holds a single listener, and sharing one would replace the overlay's callbacks.
		animFadeInWhiteBG = AnimationUtils.loadAnimation(
				getActivity(),
				R.anim.fade_in
		);
		animFadeInWhiteBG.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				viewWhiteBackground.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		animFadeOutWhiteBG = AnimationUtils.loadAnimation(
				getActivity(),
				R.anim.fade_out
		);
		animFadeOutWhiteBG.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				viewWhiteBackground.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	/**
	 * Starts all four animations together, only when the overlay is not visible and no fade is
	 * running; the header's slide-in has no listener.
	 */
	private void showDetails() {
		if (relative_overlay != null && relative_overlay.getVisibility() != View.VISIBLE && !lockOnZoom) {
			relative_overlay.startAnimation(animFadeInOverlay);
			relative_header.startAnimation(animSlideInFromTop);
			relative_minimap.startAnimation(animSlideInFromBottom);
			viewWhiteBackground.startAnimation(animFadeInWhiteBG);
		}
	}
	/**
	 * The guard checks for GONE, so an overlay that is merely INVISIBLE would still be animated
	 * out.
	 */
	private void hideDetails() {
		if (relative_overlay != null && relative_overlay.getVisibility() != View.GONE && !lockOnZoom) {
			relative_overlay.startAnimation(animFadeOutOverlay);
			relative_header.startAnimation(animSlideOutFromTop);
			relative_minimap.startAnimation(animSlideOutFromBottom);
			viewWhiteBackground.startAnimation(animFadeOutWhiteBG);
		}
	}

	private void setUpNavigation() {
		imageView_upButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The up button behaves like the system back key.
				getActivity().onBackPressed();
			}
		});
	}

	public void setSubTitleText(String text) {
		textViewSubtitle.setText(text);
	}

	/**
	 * Restarts the auto-hide timer, so the overlay fades out again one second after the jump.
	 */
	public void scrollToPosition(int position) {
		if (viewPager != null) {
			viewPager.setCurrentItem(position);
			startTimer();
		}
	}

	void updateSubtitle() {
		if (viewPager != null)
			onSubItemScrolledToPosition(viewPager.getCurrentItem());
	}

	public void onSubItemScrolledToPosition(int position) {

		// Positions are zero-based, so index 0 shows "Image #1".
		setSubTitleText("Image #" + (position + 1));

	}

	//region Timers and Counters

	// Hides the overlay after one second
	CountDownTimer timer = new CountDownTimer(1000,1000) {

		@Override
		public void onTick(long millisUntilFinished) {

		}

		@Override
		public void onFinish() {
			hideDetails();
		}
	};

	/**
	 * Cancelling first makes each call restart the full one-second countdown.
	 */
	private void startTimer() {
		stopTimer();
		timer.start();
	}

	private void stopTimer() {
		timer.cancel();
	}

	//endregion

	//region Item changes management
	public void onNewItemsLoaded() {
		if (minimapAdapter != null)
			prepareMinimap();

		if (pagerAdapter != null)
			pagerAdapter.notifyDataSetChanged();
	}
	//endregion

	//region Fragment Pager
	public class GalleryPagerAdapter extends FragmentStatePagerAdapter {

		int sectionPosition;
		int activeLessonIndex;
		int galleryItemPosition;
		ImageGalleryPlayerFragment imageGalleryPlayerFragment;

		public GalleryPagerAdapter(FragmentManager fragmentManager,
									int index,
									int position,
									int positionOverall,
									ImageGalleryPlayerFragment imageGalleryPlayerFragment) {
			super(fragmentManager);

			// Pass information to the pager
			this.sectionPosition = position;
			this.activeLessonIndex = index;
			this.galleryItemPosition = positionOverall;
			this.imageGalleryPlayerFragment = imageGalleryPlayerFragment;
		}
		@Override
		public android.support.v4.app.Fragment getItem(int position) {

			// The third argument marks the last page: with 4 images, only position 3 gets true.
			PlayerImagePagerFragment playerImagePagerFragment = PlayerImagePagerFragment.newInstance(
					eecImages.get(position),
					position,
					position == eecImages.size()-1
			);

			playerImagePagerFragment.setImageGalleryFragment(this.imageGalleryPlayerFragment);
			return playerImagePagerFragment;
		}

		@Override
		public int getCount() {
			return eecImages.size();
		}

	}
	//endregion

	public int getCurrentImageIndex() {
		return currentImageIndex;
	}

	public void setCurrentImageIndex(int currentImageIndex) {
		this.currentImageIndex = currentImageIndex;
	}

	/**
	 * Does nothing on the first page.
	 */
	public void scrollToBack(int currentPageIndex) {
		if (currentPageIndex != 0) {
			viewPager.setCurrentItem(currentPageIndex - 1);
		}
	}

	/**
	 * On the last page this closes the activity instead of moving; for example, with 4 images,
	 * index 3 finishes.
	 */
	public void scrollToNext(int currentPageIndex) {
		if (currentPageIndex == eecImages.size() - 1) {
			getActivity().finish();
		} else {
			viewPager.setCurrentItem(currentPageIndex + 1);
		}
	}
}
