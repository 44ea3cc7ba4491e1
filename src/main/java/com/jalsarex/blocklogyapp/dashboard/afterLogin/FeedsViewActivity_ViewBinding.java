/*
 * Fills FeedsViewActivity's five view fields from the layout by id, each lookup required and cast
 * to its declared type. These include the custom GradientTextView and the two JustifiedTextView
 * fields. unbind nulls every field and drops the target.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.GradientTextView;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class FeedsViewActivity_ViewBinding<T extends FeedsViewActivity> implements Unbinder {
  protected T target;

  public FeedsViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", GradientTextView.class);
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tvSubHeading, "field 'tvSubHeading'", JustifiedTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", JustifiedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.tvText = null;
    target.tvHeading = null;
    target.tvSubHeading = null;
    target.tvDescription = null;

    this.target = null;
  }
}
