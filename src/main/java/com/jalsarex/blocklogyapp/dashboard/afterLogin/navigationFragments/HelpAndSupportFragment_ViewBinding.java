/*
 * Connects HelpAndSupportFragment to its root view. The constructor stores the name, message, both
 * radio buttons and the error text in the target's fields, throwing if a view is missing or of the
 * wrong type. It routes the submit button to onClick and the call button to onCall through
 * debouncing listeners. unbind clears the fields and both listeners, and throws if called twice.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HelpAndSupportFragment_ViewBinding<T extends HelpAndSupportFragment> implements Unbinder {
  protected T target;

  private View viewBtSubmit;

  private View viewBtCall;

  public HelpAndSupportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.rdBug = Utils.findRequiredViewAsType(source, R.id.rdBug, "field 'rdBug'", RadioButton.class);
    target.rdSuggesion = Utils.findRequiredViewAsType(source, R.id.rdSuggesion, "field 'rdSuggesion'", RadioButton.class);
    target.tvMessageError = Utils.findRequiredViewAsType(source, R.id.tvMessageError, "field 'tvMessageError'", TextView.class);
    // The submit and call buttons have no fields, so each view is kept only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    viewBtSubmit = view;
    // Debouncing drops a second tap in quick succession, so one press opens only one chooser or
    // starts only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btCall, "method 'onCall'");
    viewBtCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCall();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMessage = null;
    target.rdBug = null;
    target.rdSuggesion = null;
    target.tvMessageError = null;

    // Both listeners are removed after the fields are cleared, which releases the anonymous
    // classes' hold on the fragment.
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewBtCall.setOnClickListener(null);
    viewBtCall = null;

    this.target = null;
  }
}
