/*
 * Connects InstituteLoginActivity's fields and click methods to views in the inflated layout. The
 * constructor looks up each view by id, assigns it to the activity's package-visible field, and
 * attaches a debouncing click listener that calls onEmailClick, onPassClick or onSignUp. It keeps
 * the clicked views in its own fields so unbind can later remove their listeners and clear every
 * reference. The sign-in button and the login message view are not handled here; the activity
 * looks them up itself.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class InstituteLoginActivity_ViewBinding<T extends InstituteLoginActivity> implements Unbinder {
  protected T target;

  private View viewSignUp;

  private View viewEmailIcon;

  private View viewPassIcon;

  /**
   * ButterKnife's findRequired helpers throw if an id is missing from the layout or the view has
   * the wrong type. The description strings passed to them are used in that error message.
   */
  public InstituteLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'etPass'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // ivEmail is both a bound field and a click target, so the view is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivEmail, "field 'ivEmail' and method 'onEmailClick'");
    target.ivEmail = Utils.castView(view, R.id.ivEmail, "field 'ivEmail'", ImageView.class);
    viewEmailIcon = view;
    // DebouncingOnClickListener drops a second click that comes in right after the first, so one
    // tap calls onEmailClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPass, "field 'ivPass' and method 'onPassClick'");
    target.ivPass = Utils.castView(view, R.id.ivPass, "field 'ivPass'", ImageView.class);
    viewPassIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassClick();
      }
    });
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tvEmailError, "field 'tvEmailError'", TextView.class);
    target.tvPassError = Utils.findRequiredViewAsType(source, R.id.tvPassError, "field 'tvPassError'", TextView.class);
    // llSignUp has only a click method and no field, so it is kept just in viewSignUp.
    view = Utils.findRequiredView(source, R.id.llSignUp, "method 'onSignUp'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of running
    // on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPass = null;
    target.etEmail = null;
    target.ivEmail = null;
    target.ivPass = null;
    target.tvEmailError = null;
    target.tvPassError = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // final target parameter.
    viewEmailIcon.setOnClickListener(null);
    viewEmailIcon = null;
    viewPassIcon.setOnClickListener(null);
    viewPassIcon = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;

    this.target = null;
  }
}
