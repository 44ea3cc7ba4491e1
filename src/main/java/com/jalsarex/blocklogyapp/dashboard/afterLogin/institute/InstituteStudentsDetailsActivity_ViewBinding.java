/*
 * Generated ButterKnife binding that ButterKnife.bind(this) creates for
 * InstituteStudentsDetailsActivity. The constructor assigns eleven views from the activity's
 * content, from the toolbar and list to the five student detail text views, and unbind sets each
 * back to null. No listeners are attached, so unbinding only releases references.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class InstituteStudentsDetailsActivity_ViewBinding<T extends InstituteStudentsDetailsActivity> implements Unbinder {
  protected T target;

  public InstituteStudentsDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // All eleven lookups are required, so the layout must hold each ID with the listed view type.
    // One missing or mistyped view makes ButterKnife.bind throw from onCreate before any text is
    // set.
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
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Clearing target marks this binding as used, so a later unbind throws.
    this.target = null;
  }
}
