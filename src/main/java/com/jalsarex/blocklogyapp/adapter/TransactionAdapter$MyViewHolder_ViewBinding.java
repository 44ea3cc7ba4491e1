/*
 * Assigns the six text fields of a payment-history row holder by id from the row view. It runs
 * once per holder when ButterKnife.bind finds this class by the holder's binary class name. Each
 * lookup throws with the quoted field name if the view is missing or not a TextView, so all six
 * ids must exist in the row layout.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class TransactionAdapter$MyViewHolder_ViewBinding<T extends TransactionAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public TransactionAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
    target.tvPayFor = Utils.findRequiredViewAsType(source, R.id.tvPayFor, "field 'tvPayFor'", TextView.class);
    target.tvPayVia = Utils.findRequiredViewAsType(source, R.id.tvPayVia, "field 'tvPayVia'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tvTimestamp, "field 'tvTimestamp'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
