/*
 * Binds the view fields of ClassesActivity to its layout. The constructor looks each view up in
 * source by id and casts it to the field's type, and it fails if a view is missing or has another
 * type. unbind() nulls the same fields and then the target, and it throws IllegalStateException if
 * called a second time.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ClassesActivity_ViewBinding<T extends ClassesActivity> implements Unbinder {
  protected T target;

  public ClassesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    // tvDesc is filled from the view with id tvPay. The field name and the id differ, so renaming
    // either one must keep this pairing.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvDesc'", TextView.class);
    target.cvCombo = Utils.findRequiredViewAsType(source, R.id.cvCombo, "field 'cvCombo'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, which would otherwise find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rvClasses = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvText = null;
    target.tlToolbar = null;
    target.tvText1 = null;
    target.tvDesc = null;
    target.cvCombo = null;

    this.target = null;
  }
}
