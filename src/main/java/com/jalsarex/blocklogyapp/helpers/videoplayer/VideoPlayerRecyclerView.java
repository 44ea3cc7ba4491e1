/*
 * A RecyclerView subclass that is inflated from layout XML and whose release() detaches its
 * adapter.
 */
package com.jalsarex.blocklogyapp.helpers.videoplayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView of video rows. release() lets go of its rows, so the players they hold are
 * released as the rows are recycled.
 */
public class VideoPlayerRecyclerView extends RecyclerView {

    public VideoPlayerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clearing the adapter removes all child views, and the list stays empty until a new adapter
     * is set.
     */
    public void release() {
        setAdapter(null);
    }
}
