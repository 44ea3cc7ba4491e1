/*
 * ButterKnife's binding for the institute registration form. The constructor looks up every view
 * in the source view and stores it in the target's fields. It wires the icons, the links and the
 * submit button to the target's click methods through debouncing listeners. unbind reverses all of
 * this once: it nulls the target's fields, detaches every listener and forgets the target. Calling
 * unbind a second time throws.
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

/**
 * The type parameter lets the same binding serve the activity or any subclass of it, while the
 * calls stay typed to that subclass.
 */
public class InstituteRegistrationActivity_ViewBinding<T extends InstituteRegistrationActivity> implements Unbinder {
  /**
   * A non-null value marks the bindings as live, and unbind uses it as the guard against being
   * called twice.
   */
  protected T target;
  /**
   * The clickable views are kept in their own fields so unbind can remove their listeners after
   * the target's fields are nulled. The link views have no target field at all.
   */
  private View viewIvFullName;
  private View viewIvEmail;
  private View viewIvPhone;
  private View viewIvPrincipalname;
  private View viewIvInstitutecity;
  private View viewIvPass;
  private View viewIvCpass;
  private View viewTvPrivacy;
  private View viewTvRefund;
  private View viewTvTerms;
  private View viewTvSignIn;
  private View viewBtnSubmit;

  /**
   * Lookups run in layout order, and the first required view missing from source stops the
   * constructor with an exception. Its message is built from the quoted description.
   */
  public InstituteRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This finds the view and casts it in one step, so a view of the wrong class also fails with
    // the field name in the message.
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    // Looking up and casting in separate steps leaves the uncast View for the listener and the
    // unbind bookkeeping. The description names both the field and the method, so an error
    // identifies both uses.
    view = Utils.findRequiredView(source, R.id.ivFullName, "field 'ivFullName' and method 'onNameClick'");
    target.ivFullName = Utils.castView(view, R.id.ivFullName, "field 'ivFullName'", ImageView.class);
    viewIvFullName = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled. A quick double tap on the icon therefore calls onNameClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameClick();
      }
    });
    target.tvFullNameError = Utils.findRequiredViewAsType(source, R.id.tvFullNameError, "field 'tvFullNameError'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivEmail, "field 'ivEmail' and method 'onEmailClick'");
    target.ivEmail = Utils.castView(view, R.id.ivEmail, "field 'ivEmail'", ImageView.class);
    viewIvEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClick();
      }
    });
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tvEmailError, "field 'tvEmailError'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onPhoneClick'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneClick();
      }
    });
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tvPhoneError, "field 'tvPhoneError'", TextView.class);
    target.etPrincipalname = Utils.findRequiredViewAsType(source, R.id.etPrincipalname, "field 'etPrincipalname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPrincipalname, "field 'ivPrincipalname' and method 'onPnameClick'");
    target.ivPrincipalname = Utils.castView(view, R.id.ivPrincipalname, "field 'ivPrincipalname'", ImageView.class);
    viewIvPrincipalname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPnameClick();
      }
    });
    target.tvPrincipalnameError = Utils.findRequiredViewAsType(source, R.id.tvPrincipalnameError, "field 'tvPrincipalnameError'", TextView.class);
    target.etInstitutecity = Utils.findRequiredViewAsType(source, R.id.etInstitutecity, "field 'etInstitutecity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivInstitutecity, "field 'ivInstitutecity' and method 'onIcityClick'");
    target.ivInstitutecity = Utils.castView(view, R.id.ivInstitutecity, "field 'ivInstitutecity'", ImageView.class);
    viewIvInstitutecity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIcityClick();
      }
    });
    target.tvInstitutecityError = Utils.findRequiredViewAsType(source, R.id.tvInstitutecityError, "field 'tvInstitutecityError'", TextView.class);
    // The checkbox is only stored; no listener is attached here, so its state must be read by the
    // target itself.
    target.ckTerms = Utils.findRequiredViewAsType(source, R.id.ckTerms, "field 'ckTerms'", CheckBox.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPass, "field 'ivPass' and method 'onPassClick'");
    target.ivPass = Utils.castView(view, R.id.ivPass, "field 'ivPass'", ImageView.class);
    viewIvPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassClick();
      }
    });
    target.tvPassError = Utils.findRequiredViewAsType(source, R.id.tvPassError, "field 'tvPassError'", TextView.class);
    target.etCpass = Utils.findRequiredViewAsType(source, R.id.etCpass, "field 'etCpass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCpass, "field 'ivCpass' and method 'onCPassClick'");
    target.ivCpass = Utils.castView(view, R.id.ivCpass, "field 'ivCpass'", ImageView.class);
    viewIvCpass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCPassClick();
      }
    });
    target.tvCpassError = Utils.findRequiredViewAsType(source, R.id.tvCpassError, "field 'tvCpassError'", TextView.class);
    // The success view is a plain field. Showing it and filling it in are left to the target.
    target.tvSucess = Utils.findRequiredViewAsType(source, R.id.tvSucess, "field 'tvSucess'", TextView.class);
    // The four links are bound only for their click methods, so the target has no field for them
    // and unbind nulls none.
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onPrivacy'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefund, "method 'onRefund'");
    viewTvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTerms, "method 'onTerms'");
    viewTvTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignIn, "method 'onSignIn'");
    viewTvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignIn();
      }
    });
    // The submit button calls the target's onClick. That is a method of the target reached through
    // the debounced listener, not a View.OnClickListener override.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewBtnSubmit = view;
    // Submit is debounced too, so a double tap cannot run the target's onClick twice for one
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local so the guard and the clearing below read one value.
    T target = this.target;
    // A second unbind, or one made after target was cleared, fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps a destroyed target from holding its view tree. Afterwards, any use
    // of these fields by the target meets null.
    target.etFullName = null;
    target.ivFullName = null;
    target.tvFullNameError = null;
    target.etEmail = null;
    target.ivEmail = null;
    target.tvEmailError = null;
    target.etPhone = null;
    target.ivPhone = null;
    target.tvPhoneError = null;
    target.etPrincipalname = null;
    target.ivPrincipalname = null;
    target.tvPrincipalnameError = null;
    target.etInstitutecity = null;
    target.ivInstitutecity = null;
    target.tvInstitutecityError = null;
    target.ckTerms = null;
    target.etPass = null;
    target.ivPass = null;
    target.tvPassError = null;
    target.etCpass = null;
    target.ivCpass = null;
    target.tvCpassError = null;
    target.tvSucess = null;

    // Removing each listener drops the anonymous class that refers to target. The views therefore
    // no longer reach the activity once the binding is cleared.
    viewIvFullName.setOnClickListener(null);
    viewIvFullName = null;
    viewIvEmail.setOnClickListener(null);
    viewIvEmail = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewIvPrincipalname.setOnClickListener(null);
    viewIvPrincipalname = null;
    viewIvInstitutecity.setOnClickListener(null);
    viewIvInstitutecity = null;
    viewIvPass.setOnClickListener(null);
    viewIvPass = null;
    viewIvCpass.setOnClickListener(null);
    viewIvCpass = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
    viewTvTerms.setOnClickListener(null);
    viewTvTerms = null;
    viewTvSignIn.setOnClickListener(null);
    viewTvSignIn = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // Cleared last, so a later unbind call reaches the guard and throws.
    this.target = null;
  }
}
