/*
 * Binds a ClassAdapter row holder's name, short description, image and belt card to the row's
 * views by id, and clears them on unbind.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ClassAdapter$MyViewHolder_ViewBinding<T extends ClassAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ClassAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvShortDesc = Utils.findRequiredViewAsType(source, R.id.tvShortDesc, "field 'tvShortDesc'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The belt card is looked up as the support-library CardView, the type whose elevation the
    // adapter changes, so the layout must declare that class.
    target.cvBelt = Utils.findRequiredViewAsType(source, R.id.cvBelt, "field 'cvBelt'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding no longer refers to the holder, and a repeated unbind() throws above.
    this.target = null;

    target.tvName = null;
    target.tvShortDesc = null;
    target.ivImage = null;
    target.cvBelt = null;
  }
}
