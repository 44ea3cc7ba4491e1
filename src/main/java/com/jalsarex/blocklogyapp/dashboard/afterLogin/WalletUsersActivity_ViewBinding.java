/*
 * Finds WalletUsersActivity's seven view fields by id in the source view and sets them back to
 * null in unbind. A missing id or a view of the wrong class makes construction fail with the
 * field's name, and a second unbind throws because target is already null.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class WalletUsersActivity_ViewBinding<T extends WalletUsersActivity> implements Unbinder {
  protected T target;

  public WalletUsersActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.tvScount = Utils.findRequiredViewAsType(source, R.id.tvScount, "field 'tvScount'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The activity never looks up etSearch itself, so this binding must run before onCreate
    // attaches the search listener to it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.rvHistory = null;
    target.tvScount = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvText = null;
    target.etSearch = null;

    this.target = null;
  }
}
