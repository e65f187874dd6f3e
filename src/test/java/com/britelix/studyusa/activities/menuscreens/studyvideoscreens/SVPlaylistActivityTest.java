/*
 * Tests a college's channel playlist screen, opened the way the college page's video action opens
 * it. EECHelper.playVideoForCollege is run on a bare activity, and the intent it starts is used to
 * build the playlist screen. openCollegeChannel and textAt are shared with the player test. The
 * tests check that 11 playlists are listed with their titles and a loaded thumbnail, and that a
 * tap starts the player with the playlist in its extras. They also check that a start without a
 * network shows retry, which loads the list once the network is back.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.utilities.EECHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SVPlaylistActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** The college page's video action (EECHelper.playVideoForCollege) for a seed college. */
    static SVPlaylistActivity openCollegeChannel() throws Exception {
        final SVPlaylistActivity playlists = Robolectric.buildActivity(SVPlaylistActivity.class, collegeChannelIntent()).setup().get();
        // Waits for both 11 rows and isLockOnLoad being false, so callers start from a settled
        // list rather than one still loading.
        StandIn.await(() -> playlists.crs.getRecyclerItems().size() == 11 && !playlists.crs.isLockOnLoad());
        return playlists;
    }

    static Intent collegeChannelIntent() {
        College college = new College();
        college.setName("Maplewood State University");
        college.setYoutubeChannel("UCstandinMaplewoodState01");
        // Any activity serves as the caller here; only the intent it is asked to start is used.
        Activity collegePage = Robolectric.buildActivity(Activity.class).setup().get();
        EECHelper.playVideoForCollege(collegePage, college.getYoutubeChannel(), college);
        return shadowOf(collegePage).getNextStartedActivity();
    }

    /** Scrolls the row into view and returns the text of the given view in it. */
    static String textAt(RecyclerView list, int position, int id) {
        // Scrolling takes effect at the next layout, so the list is measured and laid out at once
        // inside fixed 1080 by 1920 bounds. Without this, findViewHolderForAdapterPosition can
        // return null for a row that was off screen.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void collegeVideoActionListsEveryPageOfTheChannelsPlaylistsAndATapOpensThePlayer() throws Exception {
        SVPlaylistActivity playlists = openCollegeChannel();
        RecyclerView list = playlists.findViewById(R.id.crs_recycler_view);

        assertEquals("Maplewood State University", ((TextView) playlists.findViewById(R.id.tv_appbar_title)).getText().toString());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Campus tour", textAt(list, 0, R.id.tv_title));
        ImageView cover = StandIn.row(list, 0).findViewById(R.id.iv_playlist_cover);
        StandIn.await(() -> cover.getDrawable() != null); // its thumbnail, loaded
        // Position 10 is the last of the 11 rows, so this also checks the far end of the list.
        assertEquals("Career services", textAt(list, 10, R.id.tv_title));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.r_holder).performClick();
        Intent player = shadowOf(playlists).getNextStartedActivity();
        assertEquals(SVPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The extra holds the playlist as JSON; only the presence of the playlist id is checked,
        // not the whole text.
        assertTrue(player.getStringExtra(SVPlayerActivity.EXTRA_PLAYLIST_JSON).contains("PLstandinMwsuCampus"));
    }

    @Test
    public void offlineShowsRetryWhichLoadsThePlaylistsOnceOnline() throws Exception {
        Intent intent = collegeChannelIntent();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored after the offline start.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the screen is expected to show its retry holder instead of a
        // loaded list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final SVPlaylistActivity playlists = Robolectric.buildActivity(SVPlaylistActivity.class, intent).setup().get();
        StandIn.await(() -> playlists.findViewById(R.id.crs_retry_holder).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retry after the network is restored must load the same 11 playlists as a normal start.
        playlists.findViewById(R.id.crs_btn_retry).performClick();
        StandIn.await(() -> playlists.crs.getRecyclerItems().size() == 11 && !playlists.crs.isLockOnLoad());
    }
}
