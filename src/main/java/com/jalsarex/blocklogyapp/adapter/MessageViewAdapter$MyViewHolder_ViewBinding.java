/*
 * Connects a chat message row holder to its views: two text and time pairs, each inside its own
 * card, one for messages the user sent and one for messages from others. The constructor assigns
 * all six holder fields from the row view, and unbind clears the target and the fields, throwing
 * on a second call.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class MessageViewAdapter$MyViewHolder_ViewBinding<T extends MessageViewAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MessageViewAdapter$MyViewHolder_ViewBinding(T holder, View view) {
    this.target = holder;
    // Each lookup fails with an exception naming the field when the row view has no view of that
    // id and type.
    holder.tvMsg = Utils.findRequiredViewAsType(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    holder.tvMsg1 = Utils.findRequiredViewAsType(view, R.id.tvMsg1, "field 'tvMsg1'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    holder.tvTime1 = Utils.findRequiredViewAsType(view, R.id.tvTime1, "field 'tvTime1'", TextView.class);
    holder.cvView = Utils.findRequiredViewAsType(view, R.id.cvView, "field 'cvView'", CardView.class);
    holder.cvView2 = Utils.findRequiredViewAsType(view, R.id.cvView2, "field 'cvView2'", CardView.class);
  }

  @Override
  public void unbind() {
    MessageViewAdapter.MyViewHolder boundHolder = (MessageViewAdapter.MyViewHolder) this.target;
    if(boundHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      boundHolder.tvMsg = null;
      boundHolder.tvMsg1 = null;
      boundHolder.tvTime = null;
      boundHolder.tvTime1 = null;
      boundHolder.cvView = null;
      boundHolder.cvView2 = null;
    }
  }
}
