/*
 * Assigns DescriptionViewActivity's three view fields from the layout by id, each typed and
 * required; tvDesc is looked up under R.id.tvPay. unbind nulls them and clears the target, and a
 * second unbind throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class DescriptionViewActivity_ViewBinding<T extends DescriptionViewActivity> implements Unbinder {
    protected T target;

    public DescriptionViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvDesc'", TextView.class);
        target.tvChapName = Utils.findRequiredViewAsType(source, R.id.tvChapName, "field 'tvChapName'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDesc = null;
        target.tvChapName = null;
        target.webview = null;

        this.target = null;
    }
}
