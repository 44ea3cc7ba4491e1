/*
 * Finds StoreFragment's three view fields by id in the inflated layout and sets them to null on
 * unbind; no click listeners are attached. A missing or wrongly typed view raises an error naming
 * the field.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
    protected T target;

    public StoreFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, a second unbind throws here instead of touching
        // freed fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.pbProgress = null;
        target.tvMsg = null;
        target.rvProducts = null;

        this.target = null;
    }
}
