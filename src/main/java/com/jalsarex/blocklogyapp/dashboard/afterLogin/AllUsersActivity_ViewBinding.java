/*
 * Attaches the six view fields of an AllUsersActivity by id from a root view, and clears them
 * again on unbind. While a binding is live, the activity's fields point into that view tree. After
 * unbind they are null, and the binding refuses a second unbind.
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
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class AllUsersActivity_ViewBinding<T extends AllUsersActivity> implements Unbinder {
    protected T target;

    public AllUsersActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class. The
        // quoted field name goes into that error's message.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end of this method, only the first call succeeds; any
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tlToolbar = null;
        target.rvChat = null;
        target.pbProgress = null;
        target.tvMsg = null;
        target.tvText = null;
        target.etSearch = null;

        this.target = null;
    }
}
