// Stand-in for ExoPlayer 2's DefaultExtractorsFactory under its shortened name e.c_2.
package com.google.android.exoplayer2.e;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public class c_2 extends DefaultExtractorsFactory {
}
