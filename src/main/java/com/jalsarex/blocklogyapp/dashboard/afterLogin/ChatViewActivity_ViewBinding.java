/*
 * Wires a ChatViewActivity to its layout. The constructor finds each required view in source by
 * id, stores it in the matching field of target, and puts a debounced click listener on the
 * ivEmail view that calls target.onSend(). unbind() undoes this by nulling the fields and removing
 * the listener. It works once only: a second call finds target null and throws.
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

public class ChatViewActivity_ViewBinding<T extends ChatViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the click listener from the same view it was set on.
   */
  private View sendView;

  public ChatViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.etChat, "field 'etChat'", EditText.class);
    // findRequiredView throws if source has no ivEmail view, so the layout must contain it even
    // though no field of target holds it.
    view = Utils.findRequiredView(source, R.id.ivEmail, "method 'onSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tl = null;
    target.tvText = null;
    target.rvMessage = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.etChat = null;

    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
