/*
 * Connects a level row holder to its views: the number and mark texts, the card whose color shows
 * the belt, and the graph image. The constructor assigns all four holder fields, and unbind clears
 * the target and those fields, throwing if called again after that.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class LevelsAdapter$ClassInfoViewHolder_ViewBinding<T extends LevelsAdapter.ClassInfoViewHolder> implements Unbinder {
  protected T target;

  public LevelsAdapter$ClassInfoViewHolder_ViewBinding(T holder, View view) {
    this.target = holder;
    holder.tvLevel = Utils.findRequiredViewAsType(view, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    holder.tvMarks = Utils.findRequiredViewAsType(view, R.id.tvMarks, "field 'tvMarks'", TextView.class);
    holder.cvBelt = Utils.findRequiredViewAsType(view, R.id.cvBelt, "field 'cvBelt'", CardView.class);
    holder.ivGraph = Utils.findRequiredViewAsType(view, R.id.ivGraph, "field 'ivGraph'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call is rejected.
    LevelsAdapter.ClassInfoViewHolder boundHolder = (LevelsAdapter.ClassInfoViewHolder) this.target;
    if(boundHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      boundHolder.tvLevel = null;
      boundHolder.tvMarks = null;
      boundHolder.cvBelt = null;
      boundHolder.ivGraph = null;
    }
  }
}
