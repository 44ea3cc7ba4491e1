// Stand-in for ExoPlayer 2's DefaultBandwidthMeter under its shortened name k.k.
package com.google.android.exoplayer2.k;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class k extends DefaultBandwidthMeter {
}
