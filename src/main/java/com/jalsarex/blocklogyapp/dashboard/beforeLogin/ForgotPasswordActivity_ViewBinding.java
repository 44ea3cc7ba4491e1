/*
 * Binds ForgotPasswordActivity's toolbar, email field, email error text and submit handler by view
 * id. The constructor fills the three fields through Utils, which fails when a view is missing or
 * has the wrong type. It then attaches a debouncing listener on btSubmit that calls onValidate.
 * unbind nulls the fields and detaches the listener.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public
class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the submit button.
   */
  private View viewSubmit;

  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tvEmailError, "field 'tvEmailError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onValidate'");
    viewSubmit = view;
    // The debouncing listener makes a burst of taps run onValidate once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onValidate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one clears target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.etEmail = null;
    target.tvEmailError = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
