/*
 * Binds ProductViewActivity's annotated fields to views in source and routes taps on btByNow to
 * onBuy. unbind nulls the same fields, removes the listener and clears target, so the binding can
 * be released only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ProductViewActivity_ViewBinding<T extends ProductViewActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the click listener from the button.
     */
    private View viewBtByNow;

    public ProductViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        // tvDesc is looked up by the id tvPay, and the error text names the field tvDesc.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvDesc'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btByNow, "method 'onBuy'");
        viewBtByNow = view;
        // The listener captures target, so removing it in unbind stops the button from holding on
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuy();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tlToolbar = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvDesc = null;
        target.tvSpec = null;
        target.ivImage = null;

        viewBtByNow.setOnClickListener(null);
        viewBtByNow = null;

        this.target = null;
    }
}
