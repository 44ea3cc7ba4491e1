// Stand-in for ExoPlayer 2's DefaultTrackSelector under its shortened name j.c_2.
package com.google.android.exoplayer2.j;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class c_2 extends DefaultTrackSelector {
    public c_2(a_2.a_3 factory) {
        super(factory);
    }
}
