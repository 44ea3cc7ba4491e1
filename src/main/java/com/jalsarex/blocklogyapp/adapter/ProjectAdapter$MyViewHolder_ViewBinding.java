/*
 * Connects a ProjectAdapter.MyViewHolder to one project row. The constructor finds six texts and
 * the edit and delete buttons by id in source and stores them in the holder; unbind nulls them and
 * the target.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ProjectAdapter$MyViewHolder_ViewBinding<T extends ProjectAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public ProjectAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
        // tvDesc is filled from the view with id tvPay. Because the id and the field name differ,
        // a rename must keep this line and the holder's @BindView in step.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvDesc'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
        target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.iconedit = Utils.findRequiredViewAsType(source, R.id.iconedit, "field 'iconedit'", Button.class);
        // Each lookup throws, naming the field, if the row lacks the id or its view is not the
        // Button or TextView asked for.
        target.icondelete = Utils.findRequiredViewAsType(source, R.id.icondelete, "field 'icondelete'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            return;
        }
        target.tvHeading = null;
        target.tvDesc = null;
        target.tvSchool = null;
        target.tvUrl = null;
        target.tvDate = null;
        target.tvTime = null;
        target.iconedit = null;
        target.icondelete = null;
        this.target = null;
    }
}
