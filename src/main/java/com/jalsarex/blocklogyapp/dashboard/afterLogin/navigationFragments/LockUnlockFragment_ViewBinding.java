/*
 * Connects LockUnlockFragment's fields and click handlers to views in its inflated layout, and
 * undoes this in unbind. The constructor looks up each required id, assigns the fields, and sets
 * debounced listeners that call onstart for btStart and onOk for btOk. unbind clears the fields,
 * the listeners and the target, so a second call throws IllegalStateException.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class LockUnlockFragment_ViewBinding<T extends LockUnlockFragment> implements Unbinder {
  protected T target;

  private View btStartView;

  private View btOkView;

  public LockUnlockFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btStart is both a field and a click source, so its view is also kept here for unbind to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btStart, "field 'btStart' and method 'onstart'");
    target.btStart = Utils.castView(view, R.id.btStart, "field 'btStart'", Button.class);
    btStartView = view;
    btStartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onstart();
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.etLockKey = Utils.findRequiredViewAsType(source, R.id.etLockKey, "field 'etLockKey'", EditText.class);
    target.tvMessageError = Utils.findRequiredViewAsType(source, R.id.tvMessageError, "field 'tvMessageError'", TextView.class);
    // btOk has no field in the fragment; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btOk, "method 'onOk'");
    btOkView = view;
    btOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btStart = null;
    target.llView = null;
    target.etLockKey = null;
    // The fields are nulled before the listeners are removed; the views themselves stay with the
    // layout.
    target.tvMessageError = null;

    btStartView.setOnClickListener(null);
    btStartView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;

    this.target = null;
  }
}
