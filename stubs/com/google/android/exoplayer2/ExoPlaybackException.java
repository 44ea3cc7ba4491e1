// Stand-in for ExoPlayer 2's ExoPlaybackException: a playback error (a listener parameter only; nothing plays).
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
