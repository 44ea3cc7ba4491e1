/*
 * Binds a CharityAdapter row holder's name, vote and description text fields to the row's views by
 * id, and nulls them again on unbind.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class CharityAdapter$MyViewHolder_ViewBinding<T extends CharityAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public CharityAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must exist with the given id and be a TextView, otherwise binding fails with a
    // message naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVotes = Utils.findRequiredViewAsType(source, R.id.tvVotes, "field 'tvVotes'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVotes = null;
    target.tvDesc = null;
  }
}
