/*
 * Assigns GamesActivity's toolbar, title text and WebView fields from the layout by id, failing if
 * any is missing or of another type. unbind nulls the three fields and clears the target, so
 * calling it twice throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class GamesActivity_ViewBinding<T extends GamesActivity> implements Unbinder {
  protected T target;

  public GamesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.wv1 = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'wv1'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.tvText = null;
    target.wv1 = null;

    this.target = null;
  }
}
