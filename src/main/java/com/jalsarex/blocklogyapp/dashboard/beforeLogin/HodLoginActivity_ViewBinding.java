/*
 * Binds HodLoginActivity's fields and click handlers by view id. The constructor fills the two
 * text fields, the two icons and the two error texts. It attaches debouncing listeners: the email
 * icon calls onEmailClick, the password icon calls onPassClick and the sign-up row calls onSignUp.
 * The sign-in button is not bound here; the activity wires it in onCreate. unbind nulls every
 * field it set and removes all three listeners.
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

public
class HodLoginActivity_ViewBinding<T extends HodLoginActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View viewEmailIcon;

  private View viewPassIcon;

  private View viewSignUp;

  public HodLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'etPass'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Each icon is found once as a plain View for its listener and then cast to ImageView for the
    // field, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.ivEmail, "field 'ivEmail' and method 'onEmailClick'");
    target.ivEmail = Utils.castView(view, R.id.ivEmail, "field 'ivEmail'", ImageView.class);
    viewEmailIcon = view;
    // Debouncing turns a burst of taps on the icon into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPass, "field 'ivPass' and method 'onPassClick'");
    target.ivPass = Utils.castView(view, R.id.ivPass, "field 'ivPass'", ImageView.class);
    viewPassIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onPassClick();
      }
    });
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tvEmailError, "field 'tvEmailError'", TextView.class);
    target.tvPassError = Utils.findRequiredViewAsType(source, R.id.tvPassError, "field 'tvPassError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSignUp, "method 'onSignUp'");
    viewSignUp = view;
    // onSignUp finishes the activity, so debouncing keeps a double tap from starting registration
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPass = null;
    target.etEmail = null;
    target.ivEmail = null;
    target.ivPass = null;
    target.tvEmailError = null;
    target.tvPassError = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    viewEmailIcon.setOnClickListener(null);
    viewEmailIcon = null;
    viewPassIcon.setOnClickListener(null);
    viewPassIcon = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;

    this.target = null;
  }
}
