// Stand-in for ExoPlayer 2's Player under its shortened name i_2; a_2 is its EventListener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface i_2 {
    interface a_2 {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        /** onLoadingChanged. */
        void a(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onSeekProcessed();

        /** onRepeatModeChanged. */
        void b(int repeatMode);

        /** onShuffleModeEnabledChanged. */
        void b(boolean shuffleModeEnabled);

        /** onPositionDiscontinuity. */
        void c_(int reason);

        void onPlayerError(ExoPlaybackException error);

        void onPlaybackParametersChanged(PlaybackParameters parameters);
    }
}
