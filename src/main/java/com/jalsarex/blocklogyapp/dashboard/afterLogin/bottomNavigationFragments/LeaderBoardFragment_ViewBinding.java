/*
 * Finds LeaderBoardFragment's four view fields by id in the inflated layout and sets them to null
 * again on unbind; no click listeners are attached. Each lookup raises an error naming the field
 * when the id is absent or the view has another type.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class LeaderBoardFragment_ViewBinding<T extends LeaderBoardFragment> implements Unbinder {
    protected T target;

    public LeaderBoardFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tlView = Utils.findRequiredViewAsType(source, R.id.tlView, "field 'tlView'", TableLayout.class);
        target.tlView1 = Utils.findRequiredViewAsType(source, R.id.tlView1, "field 'tlView1'", TableLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.pbProgress = null;
        target.tvMsg = null;
        target.tlView = null;
        target.tlView1 = null;

        this.target = null;
    }
}
