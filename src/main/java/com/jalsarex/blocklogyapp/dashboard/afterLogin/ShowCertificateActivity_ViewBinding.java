/*
 * Attaches ShowCertificateActivity's toolbar, title text and web view (from id web_container) to
 * their fields. It installs no click handlers, so unbind only clears the three fields and the
 * target.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ShowCertificateActivity_ViewBinding<T extends ShowCertificateActivity> implements Unbinder {
  protected T target;

  public ShowCertificateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.tlToolbar = null;
    target.tvText = null;
    target.webView = null;

    this.target = null;
  }
}
