/*
 * Connects HodRegistrationActivity's views and click handlers. The constructor looks each id up in
 * source, stores the typed view in the matching activity field, and attaches a listener that calls
 * the activity's handler method. Each view that gets a listener is also kept here so unbind can
 * detach it. unbind nulls the activity's fields and these references, and target doubles as the
 * bound marker, so one binding supports a single unbind.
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

public class HodRegistrationActivity_ViewBinding<T extends HodRegistrationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to tell that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * One saved reference per listener set in the constructor, eleven in all. For views such as
   * btSignIn, which have no activity field, this is the only handle unbind has.
   */
  private View viewFullName;

  private View viewEmail;

  private View viewPhone;

  private View viewPass;

  private View viewCpass;

  private View viewSignInButton;

  private View viewSchool;

  private View viewPrivacy;

  private View viewRefund;

  private View viewSignIn;

  private View viewTerms;

  public HodRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout, so
    // a layout that drops one of these ids fails at bind time rather than later.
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
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvSucess = Utils.findRequiredViewAsType(source, R.id.tvSucess, "field 'tvSucess'", TextView.class);
    // An id bound to both a field and a handler is looked up once as a plain View, then cast for
    // the field. The description names both, so a lookup failure points at each.
    view = Utils.findRequiredView(source, R.id.ivFullName, "field 'ivFullName' and method 'onNameClick'");
    target.ivFullName = Utils.castView(view, R.id.ivFullName, "field 'ivFullName'", ImageView.class);
    viewFullName = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // runs the handler once. On the sign-up button, this means one validation and request per tap
    // burst.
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
    // ckTerms only gets a field and no listener; its checked state is read at submit time.
    target.ckTerms = Utils.findRequiredViewAsType(source, R.id.ckTerms, "field 'ckTerms'", CheckBox.class);
    // btSignIn has a handler but no activity field, so viewSignInButton is its only stored
    // reference.
    view = Utils.findRequiredView(source, R.id.btSignIn, "method 'onClick'");
    viewSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.llSchool, "method 'onSchoolClick'");
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchoolClick();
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
    // Copies target into a local before the null check, then uses it to clear every bound field.
    T target = this.target;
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
    target.tvSchool = null;
    target.tvSucess = null;
    target.ivFullName = null;
    target.ivEmail = null;
    target.ivPhone = null;
    target.ivPass = null;
    target.ivCpass = null;
    target.ckTerms = null;

    // Removing the listeners drops the anonymous objects that capture target, so these views no
    // longer reach the activity through them.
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
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
