/*
 * Connects a MyProgressClassAdapter.MyViewHolder to the views of one inflated row. The constructor
 * looks up four views by id inside source and stores them in the holder's fields, and unbind
 * clears them again; both act on the target held until unbind.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class MyProgressClassAdapter$MyViewHolder_ViewBinding<T extends MyProgressClassAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public MyProgressClassAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the row has no view with that id or the view
        // is of another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvShortDesc = Utils.findRequiredViewAsType(source, R.id.tvShortDesc, "field 'tvShortDesc'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.cvBelt = Utils.findRequiredViewAsType(source, R.id.cvBelt, "field 'cvBelt'", CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and returns at once.
        if (target == null) {
            return;
        }
        target.tvName = null;
        target.tvShortDesc = null;
        target.ivImage = null;
        target.cvBelt = null;
        this.target = null;
    }
}
