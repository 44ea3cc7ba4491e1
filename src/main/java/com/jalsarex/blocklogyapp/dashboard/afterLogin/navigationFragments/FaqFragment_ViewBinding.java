/*
 * Stores the FAQ list view from the source view in the target's rvFaq field, throwing if it is
 * missing or not a RecyclerView. unbind nulls the field and throws on a second call.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class FaqFragment_ViewBinding<T extends FaqFragment> implements Unbinder {
  protected T target;

  public FaqFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rvFaq, "field 'rvFaq'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaq = null;

    this.target = null;
  }
}
