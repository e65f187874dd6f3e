/*
 * Opens a full-screen image gallery for a list of EECImage items. launchForEECImages packs a
 * title, the list serialized to a JSON string and a landing index into an Intent, and only starts
 * the activity when the list has at least one image. onCreate removes the title bar and sets the
 * fullscreen window flag before inflating its layout. The static currentGalleryFragment field is
 * filled by ImageGalleryPlayerFragment when its view is created.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.EECImage;
import com.google.gson.Gson;

import java.util.List;

public class ImageGalleryPlayerActivity extends AppCompatActivity {

	public static final String EXTRA_LANDING_POSITION = "targetPosition";
	public static final String EXTRA_GALLERY_TITLE = "extraTitle";


	public static ImageGalleryPlayerFragment currentGalleryFragment;

	public static ImageGalleryPlayerFragment getCurrentGalleryFragment() {
		return currentGalleryFragment;
	}

	public static void setCurrentGalleryFragment(ImageGalleryPlayerFragment currentGalleryFragment) {
		ImageGalleryPlayerActivity.currentGalleryFragment = currentGalleryFragment;
	}

	public static void launchForEECImages(Context mActivity,
									String title,
									List<EECImage> imageList,
									int position) {
		if (imageList != null && imageList.size() > 0) {

			Intent imageGalleryIntent = new Intent(mActivity, ImageGalleryPlayerActivity.class);

			imageGalleryIntent.putExtra(EXTRA_GALLERY_TITLE, title);
			// The literal key "jImagelist" must match the one
			// ImageGalleryPlayerFragment.readIntent reads; the list travels as Gson JSON text.
			imageGalleryIntent.putExtra("jImagelist", new Gson().toJson(imageList));
			// The position is not range-checked here; the fragment passes it straight to the pager
			// and the thumbnail strip.
			imageGalleryIntent.putExtra(EXTRA_LANDING_POSITION, position);

			mActivity.startActivity(imageGalleryIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, because Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_image_gallery_player);
	}
}
