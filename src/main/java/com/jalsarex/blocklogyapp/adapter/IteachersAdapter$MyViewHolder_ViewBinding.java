/*
 * Fills a teacher row holder's three text fields from its row view, and later clears them. The
 * constructor must run before unbind, and unbind may run only once per binding because a second
 * call finds no target and throws.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class IteachersAdapter$MyViewHolder_ViewBinding<T extends IteachersAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if the row view lacks that id or holds
   * another view type there.
   */
  public IteachersAdapter$MyViewHolder_ViewBinding(T holder, View view) {
    this.target = holder;
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
    holder.tvEmail = Utils.findRequiredViewAsType(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    holder.tvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    IteachersAdapter.MyViewHolder boundHolder = (IteachersAdapter.MyViewHolder) this.target;
    if(boundHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      boundHolder.tvName = null;
      boundHolder.tvEmail = null;
      boundHolder.tvPhone = null;
    }
  }
}
