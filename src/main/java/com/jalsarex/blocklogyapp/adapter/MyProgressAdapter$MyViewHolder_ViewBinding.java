/*
 * Connects a course progress row holder to its views. Some field names differ from their ids:
 * tvDesc is bound to tvPay, applyStatus to tvapply, viewMorebtn to tv_view_more and applyCertibtn
 * to apply_certi. The constructor assigns all six fields, and unbind clears the target and the
 * fields, throwing if run again.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class MyProgressAdapter$MyViewHolder_ViewBinding<T extends MyProgressAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MyProgressAdapter$MyViewHolder_ViewBinding(T holder, View view) {
    this.target = holder;
    holder.tvHeading = Utils.findRequiredViewAsType(view, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvPay, "field 'tvDesc'", TextView.class);
    holder.applyStatus = Utils.findRequiredViewAsType(view, R.id.tvapply, "field 'applyStatus'", TextView.class);
    holder.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    holder.viewMorebtn = Utils.findRequiredViewAsType(view, R.id.tv_view_more, "field 'viewMorebtn'", TextView.class);
    // apply_certi must be a Button in the layout, while tv_view_more is a TextView that the
    // adapter makes tappable.
    holder.applyCertibtn = Utils.findRequiredViewAsType(view, R.id.apply_certi, "field 'applyCertibtn'", Button.class);
  }

  @Override
  public void unbind() {
    // A null target shows the bindings were already cleared.
    MyProgressAdapter.MyViewHolder boundHolder = (MyProgressAdapter.MyViewHolder) this.target;
    if(boundHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      boundHolder.tvHeading = null;
      boundHolder.tvDesc = null;
      boundHolder.applyStatus = null;
      boundHolder.ivImage = null;
      boundHolder.viewMorebtn = null;
      boundHolder.applyCertibtn = null;
    }
  }
}
