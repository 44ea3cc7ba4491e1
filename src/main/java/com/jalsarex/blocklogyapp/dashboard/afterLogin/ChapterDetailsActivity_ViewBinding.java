/*
 * Connects a chapter-details screen to its layout. The constructor looks up each required view in
 * the given root by ID, casts it to the declared widget type and stores it in a field of the
 * target. It also wires four clickable views to the target's handler methods and keeps those views
 * in its own fields, so that unbind can detach their listeners later. A lookup that finds no view,
 * or finds a view of another type, fails at construction with the quoted field or method name in
 * the message. Construction must come before unbind, and unbind may run only once per instance.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.videoplayer.VideoPlayerRecyclerView;

public class ChapterDetailsActivity_ViewBinding<T extends ChapterDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * This field and the three below each hold a view whose click listener must be removed in
   * unbind.
   */
  private View readMoreView;

  private View langView;

  private View pauseView;

  private View playView;

  public ChapterDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvChapName = Utils.findRequiredViewAsType(source, R.id.tvChapName, "field 'tvChapName'", TextView.class);
    // tvDesc is filled from the view whose ID is tvPay, not from an ID of its own name.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvDesc'", TextView.class);
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.llChapter, "field 'llChapter'", LinearLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.pbVideoProgress = Utils.findRequiredViewAsType(source, R.id.pbVideoProgress, "field 'pbVideoProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvVideoMsg = Utils.findRequiredViewAsType(source, R.id.tvVideoMsg, "field 'tvVideoMsg'", TextView.class);
    // Found once as a plain View so the same reference can be cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tvReadMore, "field 'tvReadMore' and method 'onClick'");
    target.tvReadMore = Utils.castView(view, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
    readMoreView = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvLName = Utils.findRequiredViewAsType(source, R.id.tvLName, "field 'tvLName'", TextView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ivLang, "field 'ivLang' and method 'onLang'");
    target.ivLang = Utils.castView(view, R.id.ivLang, "field 'ivLang'", ImageView.class);
    langView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLang();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", VideoPlayerRecyclerView.class);
    // ivPlay and ivPause get no field on the target; only their click handlers are wired, and the
    // views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ivPlay, "method 'onPlay'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPause, "method 'onpause'");
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onpause();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvChapName = null;
    target.tvDesc = null;
    target.llChapter = null;
    target.pbProgress = null;
    target.pbVideoProgress = null;
    target.tvMsg = null;
    target.tvVideoMsg = null;
    target.tvReadMore = null;
    target.tvLName = null;
    target.rvVideos = null;
    target.seekbar = null;
    target.ivLang = null;
    target.tvTime = null;
    target.tvUpdateTime = null;
    target.recycler_view = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer hold the activity after unbind.
    readMoreView.setOnClickListener(null);
    readMoreView = null;
    langView.setOnClickListener(null);
    langView = null;
    playView.setOnClickListener(null);
    playView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;

    this.target = null;
  }
}
