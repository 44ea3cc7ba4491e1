/*
 * Generated ButterKnife binding that ButterKnife.bind(this) creates for InstituteStudentsActivity,
 * using the activity's window content as its source. The constructor assigns the toolbar, list,
 * count, progress bars, message, title and search field, and unbind sets them back to null. No
 * listeners are set here; the search watcher is added in onCreate.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class InstituteStudentsActivity_ViewBinding<T extends InstituteStudentsActivity> implements Unbinder {
  protected T target;

  public InstituteStudentsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so the activity layout must contain all eight IDs with these view
    // types, or binding throws inside onCreate.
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
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
