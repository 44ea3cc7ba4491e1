/*
 * Connects the chat list screen to its layout. The constructor finds each required view by ID,
 * casts it to the field's type and stores it on the target, and wires fbAdd to onAdd through a
 * listener that ignores rapid repeat clicks. unbind clears those fields and detaches the listener,
 * and any second call throws IllegalStateException.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the add button, which has no field on the
   * target.
   */
  private View addView;

  public ChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fbAdd, "method 'onAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvChat = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvText = null;
    target.etSearch = null;

    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
