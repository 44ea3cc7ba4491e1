/*
 * Connects a WalletUsersAdapter.MyViewHolder to its two text views by id. unbind sets those fields
 * to null and drops the holder, so a second unbind throws IllegalStateException.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class WalletUsersAdapter$MyViewHolder_ViewBinding<T extends WalletUsersAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public WalletUsersAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at lookup if tvName or tvRating is missing from the row or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvRating = null;

    this.target = null;
  }
}
