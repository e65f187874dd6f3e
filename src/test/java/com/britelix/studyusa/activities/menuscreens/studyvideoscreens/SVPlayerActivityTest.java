/*
 * Drives the video player screen through the playlist screen. openPlaylist opens the college
 * channel's playlists, clicks one row, builds the player from the intent that click started, and
 * waits for the player's list to fill and unlock. The tests check the listed videos, which video
 * the player view describes after a tap, and the single acknowledgement row shown for an empty
 * playlist.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens;

import android.support.v7.widget.RecyclerView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.britelix.studyusa.activities.menuscreens.studyvideoscreens.SVPlaylistActivityTest.openCollegeChannel;
import static com.britelix.studyusa.activities.menuscreens.studyvideoscreens.SVPlaylistActivityTest.textAt;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SVPlayerActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Taps the playlist at the position on the college's playlist screen and opens the player. */
    private static SVPlayerActivity openPlaylist(int position) throws Exception {
        SVPlaylistActivity playlists = openCollegeChannel();
        RecyclerView grid = playlists.findViewById(R.id.crs_recycler_view);
        // Called for its side effect: it scrolls the row into view and lays the list out, so the
        // view holder looked up on the next line exists.
        textAt(grid, position, R.id.tv_title);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.r_holder).performClick();
        // The click only records the started intent, so the player is built from that intent by
        // hand and carries whatever extras the playlist screen attached.
        final SVPlayerActivity player = Robolectric.buildActivity(SVPlayerActivity.class, shadowOf(playlists).getNextStartedActivity()).setup().get();
        StandIn.await(() -> player.crs.getRecyclerItems().size() > 0 && !player.crs.isLockOnLoad());
        return player;
    }

    @Test
    public void playerListsThePlaylistsVideosAndATapLoadsThatVideo() throws Exception {
        SVPlayerActivity player = openPlaylist(0);
        RecyclerView videos = player.findViewById(R.id.crs_recycler_view);

        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals("Main quad and library", textAt(videos, 0, R.id.tv_title));
        // The player view's content description names the playlist and the video index, which
        // shows which video is loaded: index 0 before any tap, index 1 after the second row is
        // clicked.
        assertEquals("Playlist PLstandinMwsuCampus, index 0", player.youtubePlayerView.getContentDescription());

        assertEquals("Engineering labs", textAt(videos, 1, R.id.tv_title));
        videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.l_holder).performClick();
        assertEquals("Playlist PLstandinMwsuCampus, index 1", player.youtubePlayerView.getContentDescription());
    }

    @Test
    public void aPlaylistWithoutVideosSaysSo() throws Exception {
        SVPlayerActivity player = openPlaylist(3);
        RecyclerView videos = player.findViewById(R.id.crs_recycler_view);

        // An empty playlist still shows one row, the acknowledgement, so the count is 1 rather
        // than 0.
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("No Video Item Available", textAt(videos, 0, R.id.textView_ack));
    }
}
