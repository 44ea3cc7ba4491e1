/*
 * Assigns the eight @BindView fields of HodStudentsActivity from views found under a source view,
 * and clears them again in unbind. The constructor does all the lookups at once, and a missing id
 * or a wrong view type fails there with an exception naming the field. unbind may be called once
 * per instance, because it nulls target and a second call throws.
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

public class HodStudentsActivity_ViewBinding<T extends HodStudentsActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup must succeed, so the layout passed in has to contain all eight ids with matching
     * view types.
     */
    public HodStudentsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
        target.tvScount = Utils.findRequiredViewAsType(source, R.id.tvScount, "field 'tvScount'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.pbProgress1 = Utils.findRequiredViewAsType(source, R.id.pbProgress1, "field 'pbProgress1'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of the first unbind, which is how a repeated call is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, any activity code that still touches these fields will see null.
        target.tlToolbar = null;
        target.rvHistory = null;
        target.tvScount = null;
        target.pbProgress = null;
        target.pbProgress1 = null;
        target.tvMsg = null;
        target.tvText = null;
        target.etSearch = null;

        this.target = null;
    }
}
