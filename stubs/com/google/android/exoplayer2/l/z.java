// Stand-in for ExoPlayer 2's Util under its shortened name l.z: a() is getUserAgent.
package com.google.android.exoplayer2.l;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

public final class z {
    public static String a(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }
}
