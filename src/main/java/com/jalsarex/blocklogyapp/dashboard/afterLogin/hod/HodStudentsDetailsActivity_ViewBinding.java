/*
 * Assigns the eleven @BindView fields of HodStudentsDetailsActivity from views under a source
 * view, and nulls them all in unbind. Every lookup is required, so the layout must contain each
 * id, tvCno included, with the matching view type, or construction fails with an exception naming
 * the field. The activity's findViewById calls repeat most of these ids, but tlToolbar and
 * pbProgress1 are only ever set here. unbind clears target at the end, so a second call throws
 * instead of silently doing nothing.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HodStudentsDetailsActivity_ViewBinding<T extends HodStudentsDetailsActivity> implements Unbinder {
    protected T target;

    public HodStudentsDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A failure on any one field stops construction, and the fields after it stay unassigned.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.pbProgress1 = Utils.findRequiredViewAsType(source, R.id.pbProgress1, "field 'pbProgress1'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);

        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvSid = Utils.findRequiredViewAsType(source, R.id.tvSid, "field 'tvSid'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvCno = Utils.findRequiredViewAsType(source, R.id.tvCno, "field 'tvCno'", TextView.class);

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on the second call because target was cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once cleared, callbacks such as onSuccess or onFailure arriving later would find these
        // fields null.
        target.tlToolbar = null;
        target.rvHistory = null;
        target.pbProgress = null;
        target.pbProgress1 = null;
        target.tvMsg = null;
        target.tvSname = null;
        target.tvEmail = null;
        target.tvSid = null;
        target.tvPhone = null;
        target.tvCno = null;
        target.tvText = null;

        // Dropping the reference lets the activity be released and marks this binder as spent.
        this.target = null;
    }
}
