/*
 * Connects DiscussionFragment to its inflated root view. The constructor stores the list, spinner,
 * message and empty-state image views in the target's fields, throwing if any is missing or has
 * the wrong type. It also routes taps on the floating button to onFB. unbind nulls those fields,
 * removes the click listener, and throws if called a second time.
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

public class DiscussionFragment_ViewBinding<T extends DiscussionFragment> implements Unbinder {
  protected T target;

  private View viewFbQuestion;

  public DiscussionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvDisussion = Utils.findRequiredViewAsType(source, R.id.rvDisussion, "field 'rvDisussion'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.nodata_image = Utils.findRequiredViewAsType(source, R.id.nodata_image, "field 'nodata_image'", ImageView.class);
    // fbQuestion has no matching field, so only a click handler is attached and the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.fbQuestion, "method 'onFB'");
    viewFbQuestion = view;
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
    this.target = null;

    target.rvDisussion = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.nodata_image = null;

    // Detaching the listener lets the fragment be collected while the view lives on.
    viewFbQuestion.setOnClickListener(null);
    viewFbQuestion = null;

    this.target = null;
  }
}
