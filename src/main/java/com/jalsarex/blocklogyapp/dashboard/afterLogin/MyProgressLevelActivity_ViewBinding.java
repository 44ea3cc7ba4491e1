/*
 * Connects MyProgressLevelActivity's five view fields to the views with the matching ids under the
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

public class MyProgressLevelActivity_ViewBinding<T extends MyProgressLevelActivity> implements Unbinder {
  protected T target;

  public MyProgressLevelActivity_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup is a required one, and the quoted field name is what is reported if the id is
    // missing or has the wrong view type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvLevels = Utils.findRequiredViewAsType(source, R.id.rvLevels, "field 'rvLevels'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call returns here, because the first call cleared target.
    if (target == null) {
      return;
    }
    target.tlToolbar = null;
    target.rvLevels = null;
    target.pbProgress = null;
    target.tvText = null;
    target.tvMsg = null;
    target = null;
  }
}
