/*
 * Attaches a ChapterAdapter row holder's name text and coloured container to their views by id,
 * and later detaches them.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ChapterAdapter$MyViewHolder_ViewBinding<T extends ChapterAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ChapterAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The reference is copied to a local and then cleared, so a repeated unbind() fails here
    // rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llView = null;
  }
}
