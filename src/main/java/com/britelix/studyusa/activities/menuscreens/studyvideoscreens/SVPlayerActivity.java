/*
 * Plays a YouTube playlist in an embedded player while a list below it shows the playlist's
 * videos, loaded page by page from YouTube through Retrofit. launchForPlaylist packs the playlist
 * as Gson JSON into the intent. onCreate unpacks it, starts the player's asynchronous
 * initialization and starts the first list request, and the two then proceed independently.
 * loadNextPage chains page requests through the shared crs lock and page token until every video
 * is listed or a page comes back empty. Player callbacks link fullscreen to screen orientation, a
 * tapped row restarts the playlist at that row's index, and currentPosition follows the playing
 * index and is saved with the instance state.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.StudyVideoAdapter;
import com.britelix.studyusa.models.StudyVideoItem;
import com.britelix.studyusa.models.StudyVideoPlaylist;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.RetrofitService;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SVPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener, YouTubePlayer.PlaylistEventListener {
  @BindView(R.id.activity_svplayer)
  LinearLayout activitySvplayer;
  @BindView(R.id.youtubePlayerView)
  YouTubePlayerView youtubePlayerView;
  @BindView(R.id.rCRSHolder)
  RelativeLayout rCRSHolder;
  /**
   * Intent key shared by launchForPlaylist, which writes the playlist JSON, and readIntent, which
   * reads it back.
   */
  public static String EXTRA_PLAYLIST_JSON = "playlistJson";

  CommonRecyclerScreen crs;
  StudyVideoAdapter adapter;
  List<StudyVideoItem> studyVideoItems;
  StudyVideoPlaylist studyVideoPlaylist;

  /**
   * YouTube page token for the next request; empty asks for the first page, and it is set back to
   * empty when a response carries no nextPageToken.
   */
  String nextPagetoken = "";
  /**
   * currentPosition is the playlist index last loaded or stepped to, moved by row clicks and by
   * the previous/next callbacks.
   */
  int currentPosition = 0, currentMilis = 0;
  boolean wasPlaying = false;

  private static final String KEY_LAST_POS = "lastPos";
  private static final String KEY_LAST_MILIS = "lastMils";
  private static final String KEY_WAS_PLAYING = "wasPlaying";

  private static final String TAG = "VideoPlayer";
  private static final int RECOVERY_DIALOG_REQUEST = 1;
  /**
   * True when the system auto-rotate setting is on; read once in onCreate and used to pick the
   * player's fullscreen flags.
   */
  private boolean mAutoRotation = false;
  /**
   * Below API 9 only the fixed orientation is used; from API 9 on, the sensor variant lets the
   * device turn between both directions of that orientation.
   */
  @SuppressLint("InlinedApi")
  private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < 9
      ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
  @SuppressLint("InlinedApi")
  private static final int LANDSCAPE_ORIENTATION = Build.VERSION.SDK_INT < 9
      ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

  private YouTubePlayer youTubePlayer;

  /**
   * Serializes the playlist with Gson so it can travel as a plain string extra, which readIntent
   * turns back into an object.
   */
  public static void launchForPlaylist(Context context, StudyVideoPlaylist studyVideoPlaylist) {
    String playlistJson = new Gson().toJson(studyVideoPlaylist);
    Intent intent = new Intent(context, SVPlayerActivity.class);
    intent.putExtra(EXTRA_PLAYLIST_JSON, playlistJson);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_svplayer);
    EECHelper.hideStatusBar(this);

    // check for auto rotation and set it
    mAutoRotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;

    // readIntent must run before the list fetch and the player callbacks, since both read
    // studyVideoPlaylist's id.
    readIntent();
    // Binding after setContentView fills the three view fields from the inflated layout, and
    // youtubePlayerView is used right after.
    ButterKnife.bind(this);

    // Initialization is asynchronous. youTubePlayer stays null until onInitializationSuccess,
    // hence the null checks elsewhere.
    youtubePlayerView.initialize(getString(R.string.youtube_key), this);

    fetchData();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.event_menu, menu);
    EECHelper.colorizeMenuIcons(this, menu);
    return true;
  }

  /**
   * A missing extra means the screen was not opened through launchForPlaylist, so it shows a toast
   * and finishes.
   */
  private void readIntent() {
    if (getIntent().getStringExtra(EXTRA_PLAYLIST_JSON) != null) {
      studyVideoPlaylist = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PLAYLIST_JSON), StudyVideoPlaylist.class);
    } else {
      Toast.makeText(this, R.string.UselaunchForPlaylist, Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  /**
   * Starts the list from scratch with a fresh screen helper, adapter, item list and empty page
   * token, so a retry tap reloads from the first page rather than continuing.
   */
  private void fetchData() {
    crs = CommonRecyclerScreen.setupWithActivity(this);
    crs.setRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fetchData();
      }
    });
    adapter = new StudyVideoAdapter(this, crs.getRecyclerItems());
    crs.resetPagination(adapter);
    nextPagetoken = "";
    studyVideoItems = new ArrayList<>();
    loadNextPage();
  }

  /**
   * Sends a request only when data is available and no request holds the lock; with data on but
   * the lock held, the call does nothing.
   */
  private void loadNextPage() {
    if (EECHelper.isDataAdapterOn(this) && !crs.lockOnLoad) {
      crs.lockOnLoad();

      RetrofitService retrofitService = RetrofitHelper.getRetrofitServiceForYouTube(this);

      retrofitService.getYoutubePlaylistItems(studyVideoPlaylist.getId(), "snippet",
          CommonRecyclerScreen.PER_PAGE, nextPagetoken, getString(R.string.youtube_key)).enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          // The lock is released first so the chained loadNextPage call further down can take it
          // again for the next page.
          crs.releaseLoadLock();
          if (response.isSuccessful()) {
            Log.d(TAG, response.body().toString());
            // totalResults is the playlist's full size, used below to tell when every video has
            // been listed.
            crs.totalEntries = response.body().getAsJsonObject("pageInfo").get("totalResults").getAsInt();
            if (response.body().has("nextPageToken"))
              nextPagetoken = response.body().get("nextPageToken").getAsString();
            else nextPagetoken = "";

            JsonArray items = response.body().get("items").getAsJsonArray();
            List<StudyVideoItem> fetchedVideoItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++)
              fetchedVideoItems.add(StudyVideoItem.parseJson(items.get(i).getAsJsonObject()));

            // First check for loadingitem and remove it if present
            crs.removeLoadingFromEnd();

            // Increase loaded page value
            crs.increaseLoadedPageValue();

            // If first time load, update screen state
            if (crs.loadedPages == 1) {
              // Only the first page switches the screen to DONE; later pages just append rows.
              crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
              // With zero total entries the only row is an acknowledgement card, and chaining
              // below stops because no items were fetched.
              if (crs.getTotalEntries() == 0) {
                Log.d(TAG, "ACK for no item");
                crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.ACK_CARD, "No Video Item Available"));
                adapter.notifyItemInserted(crs.getRecyclerItems().size() - 1);
              }
            }

            // Then add further items into List
            int previousSize = crs.getRecyclerItems().size(); // this is necessary to save previous position before adding new items into list
            if (fetchedVideoItems.size() > 0) { // this page may have zero items
              studyVideoItems.addAll(fetchedVideoItems);
              // Each video becomes an SV_VIDEO_ITEM row, while studyVideoItems keeps the raw items
              // so their count can be compared with the total.
              crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SV_VIDEO_ITEM, fetchedVideoItems, SVPlayerActivity.this));
              // Example: with 20 rows already present and 10 new videos, this notifies an insert
              // starting at 20 with count 10.
              adapter.notifyItemRangeInserted(previousSize, crs.getRecyclerItems().size() - previousSize);
            }

            // Next Page fetching should be done only if we have some videoItems for this page to show and further videoItems to fetch
            if (fetchedVideoItems.size() != 0 && studyVideoItems.size() != crs.getTotalEntries() && !nextPagetoken.isEmpty()) {
              // Example: with 45 total results and pages of 20, 20 and 5 items, the running count
              // goes 20, 40, 45, and after the third page it equals the total, so no further
              // request is made.
              Log.d(TAG, "More Pages to fetch");
              crs.addLoadingMoreAtEnd(); // Add a loading visual for pagination
              // Each next request is sent from inside the previous response's callback, so pages
              // load strictly one after another.
              loadNextPage();
            } else Log.d(TAG, "All pages fetched");

          } else {
            // An unsuccessful HTTP status shows the retry screen, whose click listener restarts
            // from fetchData.
            crs.releaseLoadLock();
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          // A network or parsing failure ends the same way as an unsuccessful status: lock
          // released and retry screen shown.
          t.printStackTrace();
          crs.releaseLoadLock();
          crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
        }
      });
    } else if (!EECHelper.isDataAdapterOn(this)) {
      // Reached only when no data connection is available, so the retry screen lets the user try
      // again once connected.
      crs.releaseLoadLock();
      crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
    }
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
    // Stored so the list click, save-state and configuration handlers can reach the player.
    youTubePlayer = player;
    youTubePlayer.setOnFullscreenListener(this);
    youTubePlayer.setPlaylistEventListener(this);

    // enable rotation control if asked
    if (mAutoRotation) {
      // With auto-rotate on, the player also stays fullscreen whenever the device is landscape; in
      // both cases the custom-layout flag leaves hiding the list to onConfigurationChanged.
      youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION
          | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI
          | YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE
          | YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
    } else {
      youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION
          | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI
          | YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
    }

    // Load the playlist or resume playback if the player was restored.
    if (!wasRestored) {
      // A fresh player starts the playlist from its first video, while a restored one already
      // holds its playlist and only resumes.
      youTubePlayer.loadPlaylist(studyVideoPlaylist.getId());
    } else {
      youTubePlayer.play();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Landscape makes the player fullscreen and hides the list holder, and portrait undoes both.
    // Window flags change even before the player exists, so the status bar follows the orientation
    // regardless.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      if (youTubePlayer != null) {
        youTubePlayer.setFullscreen(true);
        rCRSHolder.setVisibility(View.GONE);
      }
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      if (youTubePlayer != null) {
        youTubePlayer.setFullscreen(false);
        rCRSHolder.setVisibility(View.VISIBLE);
      }
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override
  public void onFullscreen(boolean isFullscreen) {
    // Ties the player's fullscreen toggle to rotation: entering fullscreen requests landscape,
    // leaving it requests portrait.
    if (isFullscreen) setRequestedOrientation(LANDSCAPE_ORIENTATION);
    else setRequestedOrientation(PORTRAIT_ORIENTATION);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result for the recovery dialog's request code retries initialization, whatever the
    // result code.
    if (requestCode == RECOVERY_DIALOG_REQUEST) {
      // Retry initialization if user performed a recovery action
      getYouTubePlayerProvider().initialize(getString(R.string.youtube_key), this);
    }
  }

  /**
   * Lets the recovery path re-initialize through the same player view that onCreate used.
   */
  protected YouTubePlayer.Provider getYouTubePlayerProvider() {
    return youtubePlayerView;
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
    // Recoverable errors get the library's dialog, whose result returns through onActivityResult;
    // other errors are only shown in a toast, and the player stays null.
    if (errorReason.isUserRecoverableError()) {
      errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
    } else {
      String error = String.format("There was an error initializing the YouTubePlayer (%1$s)", errorReason.toString());
      Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
  }

  public void onVideoItemClicked(StudyVideoItem item) {
    // Clicks arriving before the player is ready are ignored.
    if (youTubePlayer == null) return;
    // Reloads the whole playlist starting at the clicked video's index, from time 0.
    youTubePlayer.loadPlaylist(studyVideoPlaylist.getId(), item.getPosition(), 0);
    currentPosition = item.getPosition();
  }

  @Override
  public void onPrevious() {
    // The player reports each step through the playlist, so currentPosition moves by one in the
    // matching direction.
    currentPosition--;
  }

  @Override
  public void onNext() {
    currentPosition++;
  }

  /**
   * Nothing happens when the last video ends.
   */
  @Override
  public void onPlaylistEnded() {

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The position is always saved, while time and play state are saved only when a player exists.
    outState.putInt(KEY_LAST_POS, currentPosition);
    if (youTubePlayer != null) {
      outState.putInt(KEY_LAST_MILIS, currentMilis);
      outState.putBoolean(KEY_WAS_PLAYING, youTubePlayer.isPlaying());
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Missing keys read as 0 and false, which is what happens when no player existed at save time.
    currentMilis = savedInstanceState.getInt(KEY_LAST_MILIS);
    wasPlaying = savedInstanceState.getBoolean(KEY_WAS_PLAYING);
  }
}
