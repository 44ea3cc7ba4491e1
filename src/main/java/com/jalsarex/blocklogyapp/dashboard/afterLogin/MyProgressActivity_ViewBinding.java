/*
 * Connects MyProgressActivity's five view fields to the views with the matching ids under the
 * given source view. unbind drops those references along with the reference to the activity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class MyProgressActivity_ViewBinding<T extends MyProgressActivity> implements Unbinder {
  protected T target;

  public MyProgressActivity_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup is a required one, and the quoted field name is what is reported if the id is
    // absent or has the wrong view type.
    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'rvCourses'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // A second call returns here, because the first call cleared target.
    if (target == null) {
      return;
    }
    target.rvCourses = null;
    target.tvMsg = null;
    target.tvText = null;
    target.pbProgress = null;
    target.tlToolbar = null;
    target = null;
  }
}
