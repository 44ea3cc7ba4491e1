/*
 * Looks up UserCertificationFragment's four bound views by ID in the inflated fragment view and
 * stores them in its fields. unbind clears them and may run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class UserCertificationFragment_ViewBinding<T extends UserCertificationFragment> implements Unbinder {
  protected T target;

  public UserCertificationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the layout or the view has another type.
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rvProgress, "field 'rvProgress'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.nodata_image = Utils.findRequiredViewAsType(source, R.id.nodata_image, "field 'nodata_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvProgress = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.nodata_image = null;

    this.target = null;
  }
}
