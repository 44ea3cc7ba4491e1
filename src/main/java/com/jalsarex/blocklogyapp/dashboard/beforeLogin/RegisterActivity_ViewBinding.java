/*
 * Connects a RegisterActivity to its layout. The constructor finds each view by id, assigns it to
 * the activity's matching field, and attaches debounced click listeners that call the activity's
 * handlers. The five field icons serve both purposes, so each is found once, cast to ImageView for
 * the field and given a listener. The button, the three policy links and the sign-in row only get
 * listeners. unbind clears every field and listener and then the target, so it can be called once.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners; none of them is exposed
   * to the activity.
   */
  private View viewFullName;

  private View viewEmail;

  private View viewPhone;

  private View viewPass;

  private View viewCpass;

  private View viewSignInButton;

  private View viewTerms;

  private View viewPrivacy;

  private View viewRefund;

  private View viewSignIn;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, with a message naming the field, when the id is
    // missing from the layout or the view has a different type, so a layout change shows up when
    // the screen is created rather than at first use.
    target.tvFullNameError = Utils.findRequiredViewAsType(source, R.id.tvFullNameError, "field 'tvFullNameError'", TextView.class);
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tvEmailError, "field 'tvEmailError'", TextView.class);
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tvPhoneError, "field 'tvPhoneError'", TextView.class);
    target.tvPassError = Utils.findRequiredViewAsType(source, R.id.tvPassError, "field 'tvPassError'", TextView.class);
    target.tvCpassError = Utils.findRequiredViewAsType(source, R.id.tvCpassError, "field 'tvCpassError'", TextView.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'etPass'", EditText.class);
    target.etCpass = Utils.findRequiredViewAsType(source, R.id.etCpass, "field 'etCpass'", EditText.class);
    target.etRefer = Utils.findRequiredViewAsType(source, R.id.etRefer, "field 'etRefer'", EditText.class);
    // Looked up as a plain View first because the same view feeds both the field cast and the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ivFullName, "field 'ivFullName' and method 'onNameClick'");
    target.ivFullName = Utils.castView(view, R.id.ivFullName, "field 'ivFullName'", ImageView.class);
    viewFullName = view;
    // DebouncingOnClickListener drops a repeat tap that comes right after the first, so a double
    // tap doesn't run onNameClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEmail, "field 'ivEmail' and method 'onEmailClick'");
    target.ivEmail = Utils.castView(view, R.id.ivEmail, "field 'ivEmail'", ImageView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onPhoneClick'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPass, "field 'ivPass' and method 'onPassClick'");
    target.ivPass = Utils.castView(view, R.id.ivPass, "field 'ivPass'", ImageView.class);
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCpass, "field 'ivCpass' and method 'onCPassClick'");
    target.ivCpass = Utils.castView(view, R.id.ivCpass, "field 'ivCpass'", ImageView.class);
    viewCpass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCPassClick();
      }
    });
    target.ckTerms = Utils.findRequiredViewAsType(source, R.id.ckTerms, "field 'ckTerms'", CheckBox.class);
    // btSignIn has no field in the activity; its click is the only path into validateForm.
    view = Utils.findRequiredView(source, R.id.btSignIn, "method 'onClick'");
    viewSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The terms, privacy and refund links each open their own policy popup through the activity.
    view = Utils.findRequiredView(source, R.id.tvTerms, "method 'onTerms'");
    viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onPrivacy'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefund, "method 'onRefund'");
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSignIn, "method 'onSignIn'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignIn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFullNameError = null;
    target.tvEmailError = null;
    target.tvPhoneError = null;
    target.tvPassError = null;
    target.tvCpassError = null;
    target.etFullName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etPass = null;
    target.etCpass = null;
    target.etRefer = null;
    target.ivFullName = null;
    target.ivEmail = null;
    target.ivPhone = null;
    target.ivPass = null;
    target.ivCpass = null;
    target.ckTerms = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity.
    viewFullName.setOnClickListener(null);
    viewFullName = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewCpass.setOnClickListener(null);
    viewCpass = null;
    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
    viewTerms.setOnClickListener(null);
    viewTerms = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;

    // Cleared last, after every field and listener, so the null check above passes only once.
    this.target = null;
  }
}
