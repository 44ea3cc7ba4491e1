/*
 * Connects a ProductAdapter.MyViewHolder to one product row: the constructor finds the name and
 * price texts and the image by id in source, and unbind clears the three fields and the target.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ProductAdapter$MyViewHolder_ViewBinding<T extends ProductAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public ProductAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming the field, if the row lacks that id or the view has another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            return;
        }
        target.tvName = null;
        target.tvPrice = null;
        target.ivImage = null;
        this.target = null;
    }
}
