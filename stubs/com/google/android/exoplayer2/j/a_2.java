// Stand-in for ExoPlayer 2's AdaptiveTrackSelection under its shortened name j.a_2; a_3 is its Factory.
package com.google.android.exoplayer2.j;

import com.google.android.exoplayer2.k.k;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public class a_2 extends AdaptiveTrackSelection {
    public static class a_3 extends AdaptiveTrackSelection.Factory {
        public a_3(k bandwidthMeter) {
            super(bandwidthMeter);
        }
    }
}
