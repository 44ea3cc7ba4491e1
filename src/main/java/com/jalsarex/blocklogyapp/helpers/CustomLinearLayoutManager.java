/*
 * Adds a runtime switch to LinearLayoutManager. RecyclerView asks canScrollVertically before it
 * scrolls, so turning the flag off blocks vertical scrolling even where the base class would allow
 * it.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * LinearLayoutManager whose scrolling can be switched off.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is not affected; with the flag on, the base class decides as usual.
        return scrollEnabled && super.canScrollVertically();
    }
}
