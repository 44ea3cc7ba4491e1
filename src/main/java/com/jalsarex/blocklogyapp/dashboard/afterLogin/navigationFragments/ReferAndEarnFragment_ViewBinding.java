/*
 * Attaches ReferAndEarnFragment's link text field and three click targets from its inflated
 * layout. The constructor sets debounced listeners that route llShareWhat to onWhats, ivCopyLink
 * to onCopy and ivShare to onShare. unbind removes those listeners and nulls the field and the
 * target, so a second call throws IllegalStateException.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ReferAndEarnFragment_ViewBinding<T extends ReferAndEarnFragment> implements Unbinder {
  protected T target;

  /**
   * The three views are held only so unbind can remove their listeners; none of them has a field
   * in the fragment.
   */
  private View whatsAppView;

  private View copyView;

  private View shareView;

  public ReferAndEarnFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvReferLink = Utils.findRequiredViewAsType(source, R.id.tvReferLink, "field 'tvReferLink'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and the message names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.llShareWhat, "method 'onWhats'");
    whatsAppView = view;
    whatsAppView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhats();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopyLink, "method 'onCopy'");
    copyView = view;
    copyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onShare'");
    shareView = view;
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReferLink = null;

    whatsAppView.setOnClickListener(null);
    whatsAppView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
