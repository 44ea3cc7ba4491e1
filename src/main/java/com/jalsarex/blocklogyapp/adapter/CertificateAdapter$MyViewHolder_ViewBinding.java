/*
 * Connects the five text fields of a CertificateAdapter row holder to the views of its row layout,
 * and detaches them again. The constructor looks up each view by id inside the row and stores it
 * on the holder. unbind() sets every field back to null and may run once per binding.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class CertificateAdapter$MyViewHolder_ViewBinding<T extends CertificateAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public CertificateAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. If the layout lacks the id or holds another view type, construction
    // fails with a message naming the field.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.tv_pending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
    target.score_twv = Utils.findRequiredViewAsType(source, R.id.score_twv, "field 'score_twv'", TextView.class);
    target.tv_pendingq = Utils.findRequiredViewAsType(source, R.id.tv_pendingq, "field 'tv_pendingq'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already cleared and fails here, so it never touches a
    // holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.score_tv = null;
    target.tv_pending = null;
    target.score_twv = null;
    target.tv_pendingq = null;
  }
}
