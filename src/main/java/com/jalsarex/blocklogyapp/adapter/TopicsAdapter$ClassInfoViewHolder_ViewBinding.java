/*
 * Assigns the single text field of a topic row holder by looking up its id in the row view. It
 * throws with the field name if that view is missing or is not a TextView.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class TopicsAdapter$ClassInfoViewHolder_ViewBinding<T extends TopicsAdapter.ClassInfoViewHolder> implements Unbinder {
  protected T target;

  public TopicsAdapter$ClassInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
