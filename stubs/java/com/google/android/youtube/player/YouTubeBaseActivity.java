// Stand-in for the YouTube Android Player API's YouTubeBaseActivity, which no registry here serves
// (the real player needs the YouTube app). Written from the project's caller (SVPlayerActivity),
// which only uses android.app.Activity members.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Base for activities that hold a YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}
