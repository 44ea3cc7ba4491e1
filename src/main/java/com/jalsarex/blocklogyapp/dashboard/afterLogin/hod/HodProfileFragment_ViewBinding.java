/*
 * Assigns HodProfileFragment's four text view fields from the given root view by id and cast, and
 * nulls them again on unbind. A second unbind throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HodProfileFragment_ViewBinding<T extends HodProfileFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout that lacks one of these ids fails here instead of
     * leaving a null field.
     */
    public HodProfileFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.tvScount = Utils.findRequiredViewAsType(source,R.id.tvScount,"field 'tvScount'", TextView.class);
        target.tvInstitutename = Utils.findRequiredViewAsType(source,R.id.tvInstitutename,"field 'tvInstitutename'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source,R.id.tvEmail,"field 'tvEmail'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source,R.id.tvPhone,"field 'tvPhone'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than clearing a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvScount = null;
        target.tvInstitutename = null;
        target.tvEmail = null;
        target.tvPhone = null;

        this.target = null;
    }
}
