/*
 * Connects ClassesDescriptionActivity to its layout. The constructor assigns each view field by id
 * and type, and it sends clicks on btClick through a debounced listener to target.onClick().
 * unbind() clears those fields, removes the listener and drops the target. It throws
 * IllegalStateException if called again.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ClassesDescriptionActivity_ViewBinding<T extends ClassesDescriptionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind() can remove the listener from the button it was set on.
   */
  private View clickView;

  public ClassesDescriptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvDesc = Utils.findRequiredViewAsType(source, R.id.rvDesc, "field 'rvDesc'", RecyclerView.class);
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.tvExpiry, "field 'tvExpiry'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvCost1 = Utils.findRequiredViewAsType(source, R.id.tvCost1, "field 'tvCost1'", TextView.class);
    target.tvDiffLevel = Utils.findRequiredViewAsType(source, R.id.tvDiffLevel, "field 'tvDiffLevel'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btClick, "method 'onClick'");
    clickView = view;
    // DebouncingOnClickListener ignores a repeated click until the earlier one has been
    // dispatched, so a fast double tap calls onClick once and starts one payment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tlToolbar = null;
    target.rvDesc = null;
    target.tvExpiry = null;
    target.tvCost = null;
    target.tvCost1 = null;
    target.tvDiffLevel = null;
    target.tvText = null;

    // The listener is cleared before the reference is dropped. Otherwise the button would keep a
    // listener that calls into a released target.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
