/*
 * Binds the charity list fragment's views to its fields and routes clicks on the fbQuestion view
 * to onFB. unbind nulls those fields and detaches the listener, and it throws if called a second
 * time.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class CharityFragment_ViewBinding<T extends CharityFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener, since the fragment has no field for this
   * view.
   */
  private View fbQuestionView;

  public CharityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvCharity = Utils.findRequiredViewAsType(source, R.id.rvCharity, "field 'rvCharity'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvScount = Utils.findRequiredViewAsType(source, R.id.tvScount, "field 'tvScount'", TextView.class);
    target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_image, "field 'nodata_img'", ImageView.class);
    // The lookup is required even though only the click is used, so a layout without fbQuestion
    // makes binding fail.
    view = Utils.findRequiredView(source, R.id.fbQuestion, "method 'onFB'");
    fbQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFB();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCharity = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvScount = null;
    target.nodata_img = null;

    fbQuestionView.setOnClickListener(null);
    fbQuestionView = null;

    // Clearing target last makes any later unbind throw.
    this.target = null;
  }
}
