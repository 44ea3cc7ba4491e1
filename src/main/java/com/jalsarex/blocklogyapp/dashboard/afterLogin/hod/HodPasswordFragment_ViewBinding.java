/*
 * Connects HodPasswordFragment's fields to the views inside a given root view and routes btPass
 * taps to callPass. Each required view is looked up by id and cast to the field's type. unbind
 * empties those fields and removes the click listener, and it may run only once, since a second
 * call throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HodPasswordFragment_ViewBinding<T extends HodPasswordFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View btPassView;

    public HodPasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvOpass = Utils.findRequiredViewAsType(source, R.id.tvOpass, "field 'tvOpass'", EditText.class);
        target.tvNpass = Utils.findRequiredViewAsType(source, R.id.tvNpass, "field 'tvNpass'", EditText.class);
        target.tvCpass = Utils.findRequiredViewAsType(source, R.id.tvCpass, "field 'tvCpass'", EditText.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        // The text names both the field and the method so that an error about a missing btPass
        // view says what needs it.
        view = Utils.findRequiredView(source, R.id.btPass, "field 'btPass' and method 'callPass'");
        target.btPass = Utils.castView(view, R.id.btPass, "field 'btPass'", Button.class);
        btPassView = view;
        // DebouncingOnClickListener drops further clicks posted before the current one is handled,
        // so one tap calls callPass once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View onClick) {
                target.callPass();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails instead of quietly nulling fields of a fragment that is already
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvOpass = null;
        target.tvNpass = null;
        target.tvCpass = null;
        target.tvMessage = null;
        target.btPass = null;

        // Removing the listener stops a late tap from calling callPass on a fragment whose views
        // are gone.
        btPassView.setOnClickListener(null);
        btPassView = null;

        this.target = null;
    }
}
