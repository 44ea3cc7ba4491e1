// Stand-in for ExoPlayer 2's LoopingMediaSource: wraps a source to be played over and over.
package com.google.android.exoplayer2.source;

public class LoopingMediaSource implements MediaSource {
    public LoopingMediaSource(MediaSource source) {
    }
}
