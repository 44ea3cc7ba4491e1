/*
 * Binds ScholarshipTestActivity's annotated view fields to views found by ID under the given root,
 * and wires btNext and btPrev to onNext and onPrev through debouncing listeners; this is the
 * binding that ButterKnife.bind uses in onCreate. unbind undoes all of it and can run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ScholarshipTestActivity_ViewBinding<T extends ScholarshipTestActivity> implements Unbinder {
  /**
   * Kept so unbind can clear it; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The button views are kept so unbind can remove the click listeners set here.
   */
  private View nextButtonView;

  private View prevButtonView;

  public ScholarshipTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvQuiz = Utils.findRequiredViewAsType(source, R.id.rvQuiz, "field 'rvQuiz'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvHading = Utils.findRequiredViewAsType(source, R.id.tvHading, "field 'tvHading'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is handled,
    // so a quick double tap on Next advances only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPrev, "field 'btPrev' and method 'onPrev'");
    target.btPrev = Utils.castView(view, R.id.btPrev, "field 'btPrev'", Button.class);
    prevButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrev();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target was set to null by the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.rvQuiz = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvHading = null;
    target.tvCount = null;
    target.tvText = null;
    target.btNext = null;
    target.btPrev = null;

    // Removing the listeners stops the button views from still reaching the activity through them.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    prevButtonView.setOnClickListener(null);
    prevButtonView = null;

    this.target = null;
  }
}
