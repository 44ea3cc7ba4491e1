/*
 * Connects WalletFragment to its inflated layout. The constructor finds six view fields by id.
 * btTransfer is used both as a field and as the one click source, and its taps forward to
 * ontransfer through a debounced listener. unbind nulls the fields, removes the listener and can
 * run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class WalletFragment_ViewBinding<T extends WalletFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener from the button.
     */
    private View btTransferView;

    public WalletFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvBoa = Utils.findRequiredViewAsType(source, R.id.tvBoa, "field 'tvBoa'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        // The button is looked up once and used twice. castView checks that it is a Button before
        // assigning the field, and the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.btTransfer, "field 'btTransfer' and method 'ontransfer'");
        target.btTransfer = Utils.castView(view, R.id.btTransfer, "field 'btTransfer'", Button.class);
        btTransferView = view;
        // Repeated quick taps are ignored by DebouncingOnClickListener, so a double tap opens
        // WalletUsersActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontransfer();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvBoa = null;
        target.rvHistory = null;
        target.pbProgress = null;
        target.tvMsg = null;
        target.llView = null;
        target.btTransfer = null;

        // The listener is removed after the fields are cleared, so the button no longer refers to
        // the fragment.
        btTransferView.setOnClickListener(null);
        btTransferView = null;

        this.target = null;
    }
}
