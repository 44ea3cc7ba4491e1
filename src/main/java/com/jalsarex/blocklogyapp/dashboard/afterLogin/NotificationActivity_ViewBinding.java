/*
 * Binds NotificationActivity's annotated fields to views in source and routes taps on ivClear to
 * onClear. The constructor looks up every view by id, and unbind nulls the same fields, detaches
 * the listener and clears target.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class NotificationActivity_ViewBinding<T extends NotificationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View viewIvClear;

    public NotificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivClear, "method 'onClear'");
        viewIvClear = view;
        // The anonymous listener captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClear();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tlToolbar = null;
        target.pbProgress = null;
        target.tvMsg = null;
        target.tvText = null;
        target.rvNotification = null;

        viewIvClear.setOnClickListener(null);
        viewIvClear = null;

        this.target = null;
    }
}
