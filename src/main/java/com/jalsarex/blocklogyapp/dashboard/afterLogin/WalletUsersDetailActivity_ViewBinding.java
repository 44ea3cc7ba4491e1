/*
 * Connects WalletUsersDetailActivity's annotated fields to the views under a given root and wires
 * btTransfer to onSend; unbind undoes all of this. Every lookup is required, so the root must
 * contain each listed id or the constructor throws. unbind may run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsarex.blocklogyapp.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletUsersDetailActivity_ViewBinding<T extends WalletUsersDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View sendButton;

  public WalletUsersDetailActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.tvSname = Utils.findRequiredViewAsType(view, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(view, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvOutput = Utils.findRequiredViewAsType(view, R.id.tvOutput, "field 'tvOutput'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvBOAbal = Utils.findRequiredViewAsType(view, R.id.tvBOAbal, "field 'tvBOAbal'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(view, R.id.etAmount, "field 'etAmount'", EditText.class);
    // The description string names the method in the error that is raised if btTransfer is
    // missing.
    View button = Utils.findRequiredView(view, R.id.btTransfer, "method 'onSend'");
    sendButton = button;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap normally calls
    // onSend once.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSname = null;
    target.tvEmail = null;
    target.tlToolbar = null;
    target.tvOutput = null;
    target.tvCountry = null;
    target.tvBOAbal = null;
    target.etAmount = null;

    // Removing the listener drops the anonymous class's reference to target, so the activity is no
    // longer held through the button.
    sendButton.setOnClickListener(null);
    sendButton = null;

    this.target = null;
  }
}
