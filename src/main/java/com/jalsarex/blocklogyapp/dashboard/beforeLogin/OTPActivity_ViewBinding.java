/*
 * Connects an OTPActivity to its inflated layout. The constructor looks up the toolbar, the OTP
 * input, the error text and a label by id, stores them in the activity's fields, and sends taps on
 * the validate button and the resend text to onValidate and onResend. unbind reverses all of this,
 * so it must follow construction and can run only once.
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

public class OTPActivity_ViewBinding<T extends OTPActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewValidate;

  private View viewResend;

  public OTPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", EditText.class);
    target.tvOtpError = Utils.findRequiredViewAsType(source, R.id.tvOtpError, "field 'tvOtpError'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btValidate, "method 'onValidate'");
    viewValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResend, "method 'onResend'");
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResend();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.etOtp = null;
    target.tvOtpError = null;
    target.tvText = null;

    viewValidate.setOnClickListener(null);
    viewValidate = null;
    viewResend.setOnClickListener(null);
    viewResend = null;

    this.target = null;
  }
}
