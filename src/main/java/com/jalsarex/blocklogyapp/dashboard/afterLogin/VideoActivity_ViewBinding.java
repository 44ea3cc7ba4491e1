/*
 * Finds VideoActivity's four view fields by id in the source view, failing with the field's name
 * if one is missing or of another class, and sets them back to null in unbind. unbind throws if it
 * is called twice.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class VideoActivity_ViewBinding<T extends VideoActivity> implements Unbinder {
  protected T target;

  public VideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
    // The activity itself also nulls and re-finds this field, so at unbind time it may already be
    // null or hold a view found later.
    target.exoplayer = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'exoplayer'", SimpleExoPlayerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.amPrgbrLoading, "field 'mProgressBar'", ProgressBar.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_media_frame = null;
    target.exoplayer = null;
    target.mProgressBar = null;
    target.tlToolbar = null;

    this.target = null;
  }
}
