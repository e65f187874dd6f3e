// Stand-in for the YouTube Android Player API's YouTubePlayer, which no registry here serves.
// Written from the project's caller (SVPlayerActivity): only the members and nested types it uses.
package com.google.android.youtube.player;

/**
 * A player handed out by YouTubePlayerView.initialize.
 */
public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;
    int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 4;
    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 8;

    void loadPlaylist(String playlistId);

    void loadPlaylist(String playlistId, int startIndex, int timeMillis);

    void play();

    boolean isPlaying();

    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlaylistEventListener(PlaylistEventListener listener);

    void addFullscreenControlFlag(int controlFlags);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface PlaylistEventListener {
        void onPrevious();

        void onNext();

        void onPlaylistEnded();
    }
}
