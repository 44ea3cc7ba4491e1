/*
 * Generated ButterKnife binding that ButterKnife.bind(this, view) creates for
 * InstitutePasswordFragment. It copies the five views from the inflated layout into the fragment's
 * fields and routes clicks on btPass to callPass. unbind clears those fields and detaches the
 * click listener, and it may run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class InstitutePasswordFragment_ViewBinding<T extends InstitutePasswordFragment> implements Unbinder {
  protected T target;

  private View viewBtPass;

  public InstitutePasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOpass = Utils.findRequiredViewAsType(source, R.id.tvOpass, "field 'tvOpass'", EditText.class);
    target.tvNpass = Utils.findRequiredViewAsType(source, R.id.tvNpass, "field 'tvNpass'", EditText.class);
    target.tvCpass = Utils.findRequiredViewAsType(source, R.id.tvCpass, "field 'tvCpass'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btPass, "field 'btPass' and method 'callPass'");
    target.btPass = Utils.castView(view, R.id.btPass, "field 'btPass'", Button.class);
    // The button is kept in its own field so unbind can still remove its listener after the
    // fragment's btPass field has been cleared.
    viewBtPass = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a quick double tap calls
    // callPass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callPass();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvOpass = null;
    target.tvNpass = null;
    target.tvCpass = null;
    target.tvMessage = null;
    target.btPass = null;

    viewBtPass.setOnClickListener(null);
    viewBtPass = null;

    this.target = null;
  }
}
