/*
 * Fills the five view fields of CoursesActivity from source by id, checking each for presence and
 * type, and clears them again in unbind(). No click listeners are attached, so unbind() only nulls
 * the fields and the target. A second call throws IllegalStateException.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class CoursesActivity_ViewBinding<T extends CoursesActivity> implements Unbinder {
  protected T target;

  public CoursesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'rvCourses'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already cleared, so a repeated unbind call fails
    // loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rvCourses = null;
    target.tvMsg = null;
    target.tvText = null;
    target.pbProgress = null;
    target.tlToolbar = null;

    this.target = null;
  }
}
