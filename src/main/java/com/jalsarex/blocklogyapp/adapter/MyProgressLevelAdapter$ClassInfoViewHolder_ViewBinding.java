/*
 * Connects a MyProgressLevelAdapter.ClassInfoViewHolder to one inflated level row. The constructor
 * finds the level and marks texts, the card and the graph image by id in source and stores them in
 * the holder; unbind sets them back to null.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class MyProgressLevelAdapter$ClassInfoViewHolder_ViewBinding<T extends MyProgressLevelAdapter.ClassInfoViewHolder> implements Unbinder {
    protected T target;

    public MyProgressLevelAdapter$ClassInfoViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing or wrongly typed view makes the lookup throw, naming the field.
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvMarks = Utils.findRequiredViewAsType(source, R.id.tvMarks, "field 'tvMarks'", TextView.class);
        target.cvBelt = Utils.findRequiredViewAsType(source, R.id.cvBelt, "field 'cvBelt'", CardView.class);
        target.ivGraph = Utils.findRequiredViewAsType(source, R.id.ivGraph, "field 'ivGraph'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind returns early here.
        if (target == null) {
            return;
        }
        target.tvLevel = null;
        target.tvMarks = null;
        target.cvBelt = null;
        target.ivGraph = null;
        this.target = null;
    }
}
