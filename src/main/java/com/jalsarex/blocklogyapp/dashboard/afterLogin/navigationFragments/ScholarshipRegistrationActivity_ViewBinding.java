/*
 * Binding helper for the registration form. It fills each of the form's view fields from the
 * source hierarchy and sends clicks on the update button to onUpdate. The button is found once,
 * cast into its field and kept in updateClick, so unbind can remove its listener. unbind nulls
 * every field, then the listener and the target, and may run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ScholarshipRegistrationActivity_ViewBinding<T extends ScholarshipRegistrationActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can still detach its listener after the target's fields are
   * nulled.
   */
  private View updateClick;

  /**
   * target is final so the anonymous listener below can call onUpdate on it.
   */
  public ScholarshipRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvFullNameError = Utils.findRequiredViewAsType(source, R.id.tvFullNameError, "field 'tvFullNameError'", TextView.class);
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tvPhoneError, "field 'tvPhoneError'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing-view error shows what
    // depends on this button.
    view = Utils.findRequiredView(source, R.id.btUpdate, "field 'btUpdate' and method 'onUpdate'");
    target.btUpdate = Utils.castView(view, R.id.btUpdate, "field 'btUpdate'", Button.class);
    updateClick = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled on
    // the main thread, so a fast double tap calls onUpdate once.
    updateClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
    // The remaining lookups are required finds too, so a missing progress bar, message, error text
    // or scroll view fails binding with the field's name.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvPEmailError = Utils.findRequiredViewAsType(source, R.id.tvPEmailError, "field 'tvPEmailError'", TextView.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.svView, "field 'svView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.etName = null;
    target.etEmail = null;
    target.etMobile = null;
    target.tvText = null;
    target.tvFullNameError = null;
    target.tvPhoneError = null;
    target.btUpdate = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvPEmailError = null;
    target.svView = null;

    // The listener holds a reference to target, so removing it means the button no longer keeps
    // the activity reachable.
    updateClick.setOnClickListener(null);
    updateClick = null;

    this.target = null;
  }
}
