/*
 * Connects a chapter screen's fields and quiz tap to the views of its layout. The constructor
 * looks up each view by id in the given root, failing if one is missing or has the wrong type, and
 * wires the quiz row's click to the target's OnQuiz. unbind reverses all of this and may run only
 * once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ChapterActivity_ViewBinding<T extends ChapterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the quiz row.
   */
  private View llQuizesView;

  public ChapterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvChapters = Utils.findRequiredViewAsType(source, R.id.rvChapters, "field 'rvChapters'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llQuizes, "method 'OnQuiz'");
    llQuizesView = view;
    // The debouncing listener ignores a tap that lands before the previous click has finished
    // dispatching, so one double tap does not run OnQuiz twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnQuiz();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tlToolbar = null;
    target.rvChapters = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvText = null;

    // The anonymous listener holds the target, so it is detached before the references are
    // dropped.
    llQuizesView.setOnClickListener(null);
    llQuizesView = null;

    this.target = null;
  }
}
