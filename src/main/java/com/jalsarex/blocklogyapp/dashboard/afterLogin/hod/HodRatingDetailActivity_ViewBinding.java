/*
 * Assigns HodRatingDetailActivity's toolbar and three text view fields from the given root view by
 * id and cast, and nulls them on unbind. A second unbind throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HodRatingDetailActivity_ViewBinding<T extends HodRatingDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout missing one of these ids fails at bind time.
     */
    public HodRatingDetailActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.tvSname = Utils.findRequiredViewAsType(source,R.id.tvSname,"field 'tvSname'", TextView.class);
        target.tlToolbar = Utils.findRequiredViewAsType(source,R.id.tlToolbar,"field 'tlToolbar'", Toolbar.class);
        target.tvRating = Utils.findRequiredViewAsType(source,R.id.tvRating,"field 'tvRating'", TextView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source,R.id.tvFeedback,"field 'tvFeedback'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvSname = null;
        target.tlToolbar = null;
        target.tvRating = null;
        target.tvFeedback = null;

        this.target = null;
    }
}
