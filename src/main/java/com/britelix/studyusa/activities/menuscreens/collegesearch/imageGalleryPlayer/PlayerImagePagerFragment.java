/*
 * Shows one gallery image full screen inside a pager. newInstance packs the image as JSON, its
 * position and a last-page flag into the arguments, and onCreate unpacks them. onCreateView binds
 * the views, then onViewCreated wires taps and Back/Next and starts loading the pictures. A
 * medium-size image is shown as a preview while the large image downloads into the zoomable
 * PhotoView, after which the preview and spinner are hidden. Taps toggle the gallery overlay, and
 * Back/Next ask a parent gallery fragment to scroll, so the host must call setImageGalleryFragment
 * for those controls to act.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.britelix.studyusa.R;
import com.britelix.studyusa.models.EECImage;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * An {@link Fragment} subclass that displays a Full screen view of the selected image
 */
public class PlayerImagePagerFragment extends Fragment {


    /**
     * Argument key for the page index, read back in onCreate into subItemPosition.
     */
    static String EEC_IMAGE_POSITION = "imageItemPosition";

    /**
     * Set true while either fade animation runs and reset to false when that animation ends.
     */
    boolean lockOnZoom = false;
    boolean isLastPage = false;

    /**
     * Deserialized from the "jImage" argument in onCreate; it stays null when the fragment has no
     * arguments, and onViewCreated then shows a toast instead of loading images.
     */
    EECImage eecImage;

    @BindView(R.id.photoView)
    PhotoView photoView;

    @BindView(R.id.relative_fullimage_holder)
    RelativeLayout relative_fullIMageHolder;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.thumbPreview)
    ImageView imageViewThumbPreview;

    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @BindView(R.id.arrowBack)
    ImageView arrowBack;

    @BindView(R.id.textView_back)
    TextView textViewBack;

    @BindView(R.id.linear_next)
    LinearLayout linearNext;

    @BindView(R.id.textView_next)
    TextView textViewNext;

    @BindView(R.id.image_arrowNext)
    ImageView imageArrowNext;

    ImageGalleryPlayerFragment imageGalleryPlayerFragment;

    /**
     * Receiver of Back/Next clicks, set only through setImageGalleryFragment; taps and visibility
     * changes go through getImageGalleryFragment instead, which asks the activity.
     */
    private ImageGalleryPlayerFragment imageGalleryFragment;

    // fields for animation
    Animation animSlideInFromTop;
    Animation animSlideInFromBottom;
    Animation animSlideOutFromBottom;
    Animation animSlideOutFromTop;
    Animation animFadeIn;
    Animation animFadeOut;
    Animation floatUp;
    Animation floatDown;
    /**
     * Zero-based index of this page in the gallery; 0 hides the Back control, and the value is
     * handed to scrollToBack/scrollToNext.
     */
    int subItemPosition;

    private static final String IS_LAST_PAGE = "isLastPage";

    public PlayerImagePagerFragment() {
        // Required empty public constructor
    }


    /**
     * A Bundle cannot hold an arbitrary object, so the image travels as a Gson JSON string; for
     * example, newInstance(img, 3, false) stores the JSON text under "jImage", isLastPage=false
     * and imageItemPosition=3.
     */
    public static PlayerImagePagerFragment newInstance(EECImage eecImage, int position, boolean isLastPage) {
        Bundle args = new Bundle();
        PlayerImagePagerFragment playerImagePagerFragment = new PlayerImagePagerFragment();

        String jImage = new Gson().toJson(eecImage);
        args.putString("jImage", jImage);
        args.putBoolean(IS_LAST_PAGE, isLastPage);
        args.putInt(EEC_IMAGE_POSITION, position);

        playerImagePagerFragment.setArguments(args);
        return playerImagePagerFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because the instance survives configuration changes, onCreate and its argument parsing
        // are not repeated, but the view is rebuilt and onViewCreated runs again.
        setRetainInstance(true); //for retain on rotation.

        if (getArguments() != null) {
            isLastPage = getArguments().getBoolean(IS_LAST_PAGE, false);
            subItemPosition = getArguments().getInt(EEC_IMAGE_POSITION);
            // Parses the JSON text into a tree, then maps it to EECImage, reversing the
            // serialization in newInstance.
            eecImage = new Gson().fromJson(new JsonParser().parse(getArguments().getString("jImage")), EECImage.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View view = inflater.inflate(R.layout.fragment_player_image_pager, container, false);
        // Assigns every @BindView field from the inflated layout; all later view access in this
        // class depends on this running first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached before the null check, so Back/Next and tap handling are set up
        // even when no image was restored.
        loadAnimations();
        setTapListener();
        setNavigationListener();

        if (eecImage == null) {
            Toast.makeText(getActivity(), R.string.playerimagepager, Toast.LENGTH_SHORT).show();
        } else {
            bindViewItem();
        }

    }


    private void setNavigationListener() {
        // On the last page, the Next label and arrow are removed from layout, while the linearNext
        // container keeps its own visibility and still gets the click listener below.
        if (isLastPage) {
            textViewNext.setText("DONE");
            textViewNext.setVisibility(View.GONE);
            imageArrowNext.setVisibility(View.GONE);
        } else {
            textViewNext.setVisibility(View.VISIBLE);
            textViewNext.setText("NEXT");
            imageArrowNext.setVisibility(View.VISIBLE);
        }


        // The first page hides Back with INVISIBLE, which keeps its space in the layout, and
        // registers no click listener for it.
        if (subItemPosition == 0) {
            linearBack.setVisibility(View.INVISIBLE);
        } else {
            linearBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageGalleryFragment != null) {
                        // The parent receives this page's index and decides which page to move to.
                        imageGalleryFragment.scrollToBack(subItemPosition);
                    }
                }
            });
        }

        linearNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageGalleryFragment != null) {
                    imageGalleryFragment.scrollToNext(subItemPosition);
                }
            }
        });
    }


    private void loadAnimations() {
        // slide in and slide out animations.
        animSlideInFromTop = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        animSlideInFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);

        animSlideOutFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        animSlideOutFromTop = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);


        // fadeIn and fadeOut animations; zoom is locked while they run.
        animFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        // Both fade listeners write the same lockOnZoom flag, so it reflects whichever fade last
        // started or ended.
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                lockOnZoom = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lockOnZoom = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                lockOnZoom = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lockOnZoom = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }


    private void bindViewItem() {
        // The thumbnail request is issued first, so the preview can appear while the large image
        // is still loading.
        loadThumb();
        loadImage();
    }

    private void loadThumb() {
        String imageUrl = eecImage.getMediumImageUrl();
        // Uses Picasso's default caching, unlike the large-image request below.
        Picasso.with(getActivity())
                .load(imageUrl)
                .into(imageViewThumbPreview);
    }

    private void loadImage() {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Once the large bitmap arrives it replaces the preview: the spinner and thumbnail
                // are hidden, so only the zoomable PhotoView remains.
                photoView.setImageBitmap(bitmap);
                progressbar.setVisibility(View.GONE);
                imageViewThumbPreview.setVisibility(View.GONE);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load hides the spinner and leaves the thumbnail visible.
                try {
                    // Any exception from hiding the spinner is printed and swallowed, so this
                    // failure callback cannot propagate it.
                    progressbar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        //to keep strong reference of target.
        photoView.setTag(target);

        String imageUrl = eecImage.getLargeImageUrl();

        // Picasso keeps only a weak reference to a Target, which is why the tag above holds it.
        // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the large bitmap out of that
        // cache, so each view creation loads it again.
        Picasso.with(getActivity())
                .load(imageUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(target);
    }

    private void setTapListener() {
        // Taps on the photo and on the surrounding holder both toggle the gallery overlay, looking
        // the gallery fragment up afresh each time.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (getImageGalleryFragment() != null) {
                    getImageGalleryFragment().toggleOverLay();
                }
            }
        });

        relative_fullIMageHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getImageGalleryFragment() != null) {
                    getImageGalleryFragment().toggleOverLay();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pager can call this before the view exists, so it touches no views and only asks the
        // current gallery fragment to refresh its subtitle when this page becomes visible.
        if (isVisibleToUser && getImageGalleryFragment() != null) {
            getImageGalleryFragment().updateSubtitle();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns the current gallery fragment held statically by ImageGalleryPlayerActivity, not the
     * one passed to setImageGalleryFragment; it can be null, so callers check it.
     */
    public ImageGalleryPlayerFragment getImageGalleryFragment() {
        return ImageGalleryPlayerActivity.getCurrentGalleryFragment();
    }

    /**
     * The host must call this to enable Back/Next; without it their clicks do nothing.
     */
    public void setImageGalleryFragment(ImageGalleryPlayerFragment imageGalleryFragment) {
        this.imageGalleryFragment = imageGalleryFragment;
    }
}
