// Stand-in for ExoPlayer 2's SimpleExoPlayer: no decoding or rendering; it keeps the play/pause wish and the
// playback state (idle, buffering, ready) and tells its listeners of each change, and of loading.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int state = Player.STATE_IDLE;
    private int generation;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource source) {
        prepare(source, true, true);
    }

    /** Takes the source; buffering as loading starts, then ready, then loading done follow on the main thread (no media is read). */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        // The source and flags are ignored, so ready always follows, where ExoPlayer would report
        // onPlayerError for a source it cannot load; bumping generation drops the steps of an
        // earlier prepare.
        int g = ++generation;
        main.post(() -> { if (g == generation) { reportState(Player.STATE_BUFFERING); reportLoading(true); } });
        main.post(() -> { if (g == generation) reportState(Player.STATE_READY); });
        main.post(() -> { if (g == generation) reportLoading(false); });
    }

    /** Play (true) or pause (false). */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        for (Player.EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Does nothing here, unlike ExoPlayer's seek.
     */
    public void seekTo(int windowIndex, long positionMs) {
    }

    /** Back to idle. */
    public void stop() {
        generation++;
        reportState(Player.STATE_IDLE);
    }

    /** Stops and tells no one anything any more. */
    public void release() {
        generation++;
        state = Player.STATE_IDLE;
        listeners.clear();
    }

    /** onLoadingChanged to the listeners. */
    private void reportLoading(boolean loading) {
        for (Player.EventListener l : listeners) l.onLoadingChanged(loading);
    }

    /** Moves to this state and tells the listeners. */
    private void reportState(int newState) {
        if (state == newState) return;
        state = newState;
        for (Player.EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }
}
