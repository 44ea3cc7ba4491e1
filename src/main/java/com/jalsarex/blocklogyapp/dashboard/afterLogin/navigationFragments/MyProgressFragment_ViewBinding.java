/*
 * Assigns MyProgressFragment's list, progress bar and message fields from its inflated layout,
 * failing if any required id is missing or of the wrong type. unbind nulls the three fields and
 * then the target, so a second call throws IllegalStateException.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class MyProgressFragment_ViewBinding<T extends MyProgressFragment> implements Unbinder {
  protected T target;

  public MyProgressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both presence and type in a single lookup.
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rvProgress, "field 'rvProgress'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvProgress = null;
    target.pbProgress = null;
    target.tvMsg = null;

    this.target = null;
  }
}
