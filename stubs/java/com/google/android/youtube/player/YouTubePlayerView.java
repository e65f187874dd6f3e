// Stand-in for the YouTube Android Player API's YouTubePlayerView, which no registry here serves
// (the real player needs the YouTube app and network). Written from the project's callers
// (SVPlayerActivity and its layout). It plays nothing: its player records what it was asked to
// load and play, and the view shows a dark box with "Video player", the playlist id and index
// (also its content description).
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * initialize() answers on the main looper, as the real view does asynchronously, with a fresh
 * (not restored) player.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StandInPlayer player = new StandInPlayer();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(0xFF202020);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineHeight = textPaint.getFontSpacing();
        float x = getWidth() / 2f;
        float y = getHeight() / 2f - lineHeight / 2f;
        canvas.drawText("Video player", x, y, textPaint);
        if (player.playlistId != null) {
            canvas.drawText("Playlist " + player.playlistId + ", index " + player.startIndex, x, y + lineHeight, textPaint);
        }
    }

    private class StandInPlayer implements YouTubePlayer {
        String playlistId;
        int startIndex;
        boolean playing;
        boolean fullscreen;
        int controlFlags;
        OnFullscreenListener onFullscreenListener;
        PlaylistEventListener playlistEventListener;

        @Override
        public void loadPlaylist(String playlistId) {
            loadPlaylist(playlistId, 0, 0);
        }

        /**
         * Loading starts playback, as in the real player. timeMillis is not kept.
         */
        @Override
        public void loadPlaylist(String playlistId, int startIndex, int timeMillis) {
            this.playlistId = playlistId;
            this.startIndex = startIndex;
            playing = true;
            setContentDescription("Playlist " + playlistId + ", index " + startIndex);
            invalidate();
        }

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        /**
         * The fullscreen listener hears only real changes.
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen == fullscreen) return;
            this.fullscreen = fullscreen;
            if (onFullscreenListener != null) onFullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            onFullscreenListener = listener;
        }

        /**
         * The stand-in never moves within a playlist by itself, so the listener is only kept.
         */
        @Override
        public void setPlaylistEventListener(PlaylistEventListener listener) {
            playlistEventListener = listener;
        }

        @Override
        public void addFullscreenControlFlag(int controlFlags) {
            this.controlFlags |= controlFlags;
        }
    }
}
