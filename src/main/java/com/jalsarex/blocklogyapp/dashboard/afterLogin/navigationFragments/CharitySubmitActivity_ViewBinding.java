/*
 * Looks up the submit form's eight views by id into the activity's fields and wires two clicks:
 * llProfile opens the picture-source dialog through onProfile, and btSubmit starts validation
 * through onSubmit. The activity's ButterKnife.bind(this) in onCreate constructs this binding
 * after setContentView, so every id must exist in that layout. unbind nulls each field, removes
 * both listeners and throws if repeated.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class CharitySubmitActivity_ViewBinding<T extends CharitySubmitActivity> implements Unbinder {
  protected T target;

  /**
   * Both click-only views are kept so that unbind can detach their listeners; the activity has no
   * field for either.
   */
  private View llProfileView;

  private View btSubmitView;

  public CharitySubmitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for the two click-only lookups, and each is saved to its own field
    // before being overwritten.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.cvProfile = Utils.findRequiredViewAsType(source, R.id.cvProfile, "field 'cvProfile'", ImageView.class);
    target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tvNameError, "field 'tvNameError'", TextView.class);
    target.tvDescError = Utils.findRequiredViewAsType(source, R.id.tvDescError, "field 'tvDescError'", TextView.class);
    target.tvOutput = Utils.findRequiredViewAsType(source, R.id.tvOutput, "field 'tvOutput'", TextView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // Only the click is needed here, yet the view is still required, so a layout without llProfile
    // fails to bind.
    view = Utils.findRequiredView(source, R.id.llProfile, "method 'onProfile'");
    llProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onSubmit'");
    btSubmitView = view;
    // Debouncing stops a quick double tap from validating and posting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind fail here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etDesc = null;
    target.cvProfile = null;
    target.tvNameError = null;
    target.tvDescError = null;
    target.tvOutput = null;
    target.tlToolbar = null;
    target.tvText = null;

    llProfileView.setOnClickListener(null);
    llProfileView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    this.target = null;
  }
}
