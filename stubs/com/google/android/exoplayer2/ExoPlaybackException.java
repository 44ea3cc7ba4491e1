// Stand-in for ExoPlayer 2's ExoPlaybackException: a playback error with its message.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
