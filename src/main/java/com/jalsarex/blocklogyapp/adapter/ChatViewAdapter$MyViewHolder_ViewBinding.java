/*
 * Binds a ChatViewAdapter row holder's name and email text, round profile picture and
 * online-status icon to the row's views by id, and clears them on unbind.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatViewAdapter$MyViewHolder_ViewBinding<T extends ChatViewAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ChatViewAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // The profile picture is looked up as a CircleImageView, so the layout must declare that class
    // at this id or binding fails.
    target.cvProPic = Utils.findRequiredViewAsType(source, R.id.cvProPic, "field 'cvProPic'", CircleImageView.class);
    target.online_status = Utils.findRequiredViewAsType(source, R.id.online_status, "field 'online_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() hit the check above.
    this.target = null;

    target.tvName = null;
    target.tvEmail = null;
    target.cvProPic = null;
    target.online_status = null;
  }
}
