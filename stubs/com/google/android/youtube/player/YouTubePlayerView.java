// Stand-in for the YouTube Android Player API's YouTubePlayerView: initialize reports, on the main thread, a
// fresh player that keeps its style, the video it is told to load and whether it is told to play (no playback).
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored and initialization never fails, unlike the real view, which
        // can report onInitializationFailure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    /** The player handed out; tests read its style, the video it was told to load and whether it was told to play. */
    public static class Player implements YouTubePlayer {
        public PlayerStyle style = PlayerStyle.DEFAULT;
        public String videoId;
        public boolean playing;

        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        public void loadVideo(String videoId) {
            this.videoId = videoId;
        }

        public void setFullscreen(boolean fullscreen) {
        }

        public void play() {
            playing = true;
        }
    }
}
