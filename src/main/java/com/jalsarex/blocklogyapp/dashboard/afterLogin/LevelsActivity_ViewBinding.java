/*
 * Assigns LevelsActivity's six bound views from the layout, and each lookup throws if its id is
 * missing or the view has another type; unbind sets them back to null. No click listeners are
 * wired, so unbind only clears fields, and a second call throws because target is already null.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class LevelsActivity_ViewBinding<T extends LevelsActivity> implements Unbinder {
  protected T target;

  public LevelsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvLevels = Utils.findRequiredViewAsType(source, R.id.rvLevels, "field 'rvLevels'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.noDataImage, "field 'noDataImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.rvLevels = null;
    target.pbProgress = null;
    target.tvText = null;
    target.tvMsg = null;
    target.noDataImage = null;

    // Clearing target last is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
