// Stand-in for ExoPlayer 2's ExtractorMediaSource under its shortened name h.h.
package com.google.android.exoplayer2.h;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.e.c_2;
import com.google.android.exoplayer2.k.m;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class h extends ExtractorMediaSource {
    public h(Uri uri, m dataSourceFactory, c_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        super(uri, dataSourceFactory, extractorsFactory, eventHandler, eventListener);
    }
}
