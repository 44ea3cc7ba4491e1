/*
 * Connects ResetPasswordActivity to its layout. The constructor looks up each view by id and
 * stores it in the matching activity field. It also makes taps on the resend text and the submit
 * button call onResend and onSubmit. unbind undoes all of this and may be called only once.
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

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View resendView;

  private View submitView;

  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has another type, so the activity never runs with one of these fields null.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'etPass'", EditText.class);
    target.etRpass = Utils.findRequiredViewAsType(source, R.id.etRpass, "field 'etRpass'", EditText.class);
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tvCodeError, "field 'tvCodeError'", TextView.class);
    target.tvPassError = Utils.findRequiredViewAsType(source, R.id.tvPassError, "field 'tvPassError'", TextView.class);
    target.tvRpassError = Utils.findRequiredViewAsType(source, R.id.tvRpassError, "field 'tvRpassError'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResend, "method 'onResend'");
    resendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResend();
      }
    });
    // The submit button gets the same debounced listener, so one double tap reaches onSubmit once.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.etCode = null;
    target.etPass = null;
    target.etRpass = null;
    target.tvCodeError = null;
    target.tvPassError = null;
    target.tvRpassError = null;
    target.tvText = null;

    // Detaching the listeners means later taps on these views no longer call into target.
    resendView.setOnClickListener(null);
    resendView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
