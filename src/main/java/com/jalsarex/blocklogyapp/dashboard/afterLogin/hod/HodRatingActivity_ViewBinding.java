/*
 * Assigns HodRatingActivity's seven view fields from the given root view by id and cast, and nulls
 * them all on unbind. A second unbind throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HodRatingActivity_ViewBinding<T extends HodRatingActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout without one of these ids fails at bind time instead of
     * leaving a null field.
     */
    public HodRatingActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.tlToolbar = Utils.findRequiredViewAsType(source,R.id.tlToolbar,"field 'tlToolbar'", Toolbar.class);
        target.rvHistory = Utils.findRequiredViewAsType(source,R.id.rvHistory,"field 'rvHistory'", RecyclerView.class);
        target.tvScount = Utils.findRequiredViewAsType(source,R.id.tvScount,"field 'tvScount'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source,R.id.pbProgress,"field 'pbProgress'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source,R.id.tvMsg,"field 'tvMsg'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source,R.id.tvText,"field 'tvText'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source,R.id.etSearch,"field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tlToolbar = null;
        target.rvHistory = null;
        target.tvScount = null;
        target.pbProgress = null;
        target.tvMsg = null;
        target.tvText = null;
        target.etSearch = null;

        this.target = null;
    }
}
