// Stand-in for ExoPlayer 2's LoadControl: a buffering policy (nothing is buffered).
package com.google.android.exoplayer2;

public interface LoadControl {
}
