/*
 * Shows a YouTube channel's playlists in a grid, loading them page by page through Retrofit.
 * launchForChannel packs the channel as Gson JSON into the intent, and onCreate unpacks it, titles
 * the app bar with the channel's name and calls fetchData, which resets the list and starts
 * loadNextPage. Each page request waits on the crs lock, appends SV_PLAYLIST rows, and chains the
 * next request while a page token remains and the total is not reached. Any failure switches to a
 * retry screen that starts over from the first page.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.adapters.StudyVideoAdapter;
import com.britelix.studyusa.models.StudyVideoChannel;
import com.britelix.studyusa.models.StudyVideoPlaylist;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.RetrofitService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SVPlaylistActivity extends AppCompatActivity {
  CommonRecyclerScreen crs;
  StudyVideoAdapter adapter;
  StudyVideoChannel studyVideoChannel;
  List<StudyVideoPlaylist> studyVideoPlaylists;

  /**
   * Intent key written by launchForChannel and read back by readIntent.
   */
  public static String EXTRA_CHANNEL_JSON = "channelJson";
  private static final String TAG = "StudyVideoPlaylist";

  /**
   * Empty on the first request and after the last page, when the response has no nextPageToken.
   */
  String nextPagetoken = "";

  public static void launchForChannel(Context context, StudyVideoChannel studyVideoChannel) {
    String channelJson = new Gson().toJson(studyVideoChannel);
    Intent intent = new Intent(context, SVPlaylistActivity.class);
    intent.putExtra(EXTRA_CHANNEL_JSON, channelJson);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the app bar setup, which reads the channel's name.
    readIntent();
    setContentView(R.layout.activity_svplaylist);
    EECHelper.setupDefaultAppbar(this, studyVideoChannel.getName(), "Video Playlists");

    fetchData();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.event_menu, menu);
    EECHelper.colorizeMenuIcons(this, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both handled items return false after acting: the up arrow behaves like back, and the home
    // item goes to the home screen with the back stack cleared. Other items go to the superclass.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return false;
      case R.id.menu_home:
        HomeActivity.launchAtTopAndRemoveBackStack(this);
        return false;
    }
    return super.onOptionsItemSelected(item);
  }

  private void readIntent() {
    String channelJson = getIntent().getStringExtra(EXTRA_CHANNEL_JSON);
    // A missing extra means the screen was not opened through launchForChannel, so it shows a
    // toast and finishes.
    if (channelJson == null) {
      Toast.makeText(this, R.string.UserlaunchForChannelforthisscreen, Toast.LENGTH_SHORT).show();
      finish();
    } else {
      studyVideoChannel = new Gson().fromJson(channelJson, StudyVideoChannel.class);
    }
  }

  /**
   * Rebuilds helper, adapter, list and token, so a retry tap restarts from the first page.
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
    // Playlists are laid out in a grid whose column count comes from a resource integer.
    crs.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.playlist_span)));
    studyVideoPlaylists = new ArrayList<>();
    nextPagetoken = "";
    loadNextPage();
  }

  private void loadNextPage() {
    // A request goes out only with data on and no request in flight; when the lock is held the
    // call does nothing.
    if (EECHelper.isDataAdapterOn(this) && !crs.lockOnLoad) {
      crs.lockOnLoad();

      RetrofitService retrofitService = RetrofitHelper.getRetrofitServiceForYouTube(this);

      retrofitService.getYoutubeChannelPlaylists(studyVideoChannel.getYoutubeChannel(), "snippet",
          CommonRecyclerScreen.PER_PAGE, nextPagetoken, getString(R.string.youtube_key)).enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          // Released before the chaining test below, which calls loadNextPage and needs the lock
          // free.
          crs.releaseLoadLock();
          if (response.isSuccessful()) {
            Log.d(TAG, response.body().toString());
            // The channel's total playlist count, compared below with the running list size.
            crs.totalEntries = response.body().getAsJsonObject("pageInfo").get("totalResults").getAsInt();
            if (response.body().has("nextPageToken"))
              nextPagetoken = response.body().get("nextPageToken").getAsString();
            else nextPagetoken = "";

            JsonArray items = response.body().get("items").getAsJsonArray();
            List<StudyVideoPlaylist> fetchedStudyVideoPlaylists = new ArrayList<>();
            for (int i = 0; i < items.size(); i++)
              fetchedStudyVideoPlaylists.add(StudyVideoPlaylist.getVideoPlaylistFromYoutubeJson(items.get(i).getAsJsonObject()));

            // First check for loadingitem and remove it if present
            crs.removeLoadingFromEnd();

            // Increase loaded page value
            crs.increaseLoadedPageValue();

            // If first time load, update screen state
            if (crs.loadedPages == 1) {
              // Only the first page switches the screen to DONE; if the channel has no playlists,
              // an acknowledgement card is the only row.
              crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
              if (crs.getTotalEntries() == 0) {
                Log.d(TAG, "ACK for no item");
                crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.ACK_CARD, "No Playlist Available"));
                adapter.notifyItemInserted(crs.getRecyclerItems().size() - 1);
              }
            }

            // Then add further items into List
            int previousSize = crs.getRecyclerItems().size(); // this is necessary to save previous position before adding new items into list
            if (fetchedStudyVideoPlaylists.size() > 0) { // this page may have zero items
              studyVideoPlaylists.addAll(fetchedStudyVideoPlaylists);
              crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SV_PLAYLIST, fetchedStudyVideoPlaylists));
              // Example: with 20 rows present and 10 new playlists, this notifies an insert
              // starting at 20 with count 10.
              adapter.notifyItemRangeInserted(previousSize, crs.getRecyclerItems().size() - previousSize);
            }

            // Next Page fetching should be done only if we have some playlists for this page to show and further playlists to fetch
            if (fetchedStudyVideoPlaylists.size() != 0 && studyVideoPlaylists.size() != crs.getTotalEntries() && !nextPagetoken.isEmpty()) {
              // Example: with totalResults 25 and pages of 20 and 5, the list holds 25 after the
              // second page, equal to the total, so no further request is made.
              Log.d(TAG, "More Pages to fetch");
              crs.addLoadingMoreAtEnd(); // Add a loading visual for pagination
              loadNextPage();
            } else Log.d(TAG, "All pages fetched");

          } else {
            // A non-success status shows the retry screen, whose listener calls fetchData.
            crs.releaseLoadLock();
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          // A failure with no response follows the same path as a bad status.
          t.printStackTrace();
          crs.releaseLoadLock();
          crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
        }
      });
    } else if (!EECHelper.isDataAdapterOn(this)) {
      // Reached only with data off; with data on and the lock held, nothing happens.
      crs.releaseLoadLock();
      crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
    }
  }
}
