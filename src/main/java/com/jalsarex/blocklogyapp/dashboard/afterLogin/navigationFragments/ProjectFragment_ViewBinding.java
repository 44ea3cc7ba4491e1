/*
 * Binds ProjectFragment's four view fields from its inflated layout and routes clicks on
 * fbQuestion to onClick. The text view with id tvPay is assigned to the field tvDesc. unbind nulls
 * the fields, removes the click listener and clears the target, so calling it twice throws
 * IllegalStateException.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ProjectFragment_ViewBinding<T extends ProjectFragment> implements Unbinder {
  protected T target;

  private View fbQuestionView;

  public ProjectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvDesc'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.rvProjects = Utils.findRequiredViewAsType(source, R.id.rvProjects, "field 'rvProjects'", RecyclerView.class);
    View view;
    // fbQuestion has no field in the fragment; its view is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.fbQuestion, "method 'onClick'");
    fbQuestionView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a double tap does not start two activities.
    fbQuestionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsg = null;
    target.tvDesc = null;
    target.tvLink = null;
    target.rvProjects = null;

    fbQuestionView.setOnClickListener(null);
    fbQuestionView = null;

    this.target = null;
  }
}
