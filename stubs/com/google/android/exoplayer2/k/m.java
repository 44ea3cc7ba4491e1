// Stand-in for ExoPlayer 2's DefaultDataSourceFactory under its shortened name k.m.
package com.google.android.exoplayer2.k;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class m extends DefaultDataSourceFactory {
    public m(Context context, String userAgent) {
        super(context, userAgent);
    }
}
