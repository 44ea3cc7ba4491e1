// Stand-in for ExoPlayer 2's SimpleExoPlayer: no decoding or rendering; it keeps the play/pause wish and the
// playback state (1 idle, 2 buffering, 3 ready) and tells its listeners of each change, and of loading.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<i_2.a_2> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int state = 1;
    private int generation;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource source) {
        prepare(source, true, true);
    }

    /** Takes the source; buffering as loading starts, then ready, then loading done follow on the main thread (no media is read). */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        int g = ++generation;
        main.post(() -> { if (g == generation) { reportState(2); reportLoading(true); } });
        main.post(() -> { if (g == generation) reportState(3); });
        main.post(() -> { if (g == generation) reportLoading(false); });
    }

    /** setPlayWhenReady: play (true) or pause (false). */
    public void a(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        for (i_2.a_2 l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** addListener. */
    public void a(i_2.a_2 listener) {
        listeners.add(listener);
    }

    public void seekTo(int windowIndex, long positionMs) {
    }

    /** stop: back to idle. */
    public void j() {
        generation++;
        reportState(1);
    }

    /** release: stops and tells no one anything any more. */
    public void i() {
        generation++;
        state = 1;
        listeners.clear();
    }

    /** onLoadingChanged to the listeners. */
    private void reportLoading(boolean loading) {
        for (i_2.a_2 l : listeners) l.a(loading);
    }

    /** Moves to this state and tells the listeners. */
    private void reportState(int newState) {
        if (state == newState) return;
        state = newState;
        for (i_2.a_2 l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }
}
