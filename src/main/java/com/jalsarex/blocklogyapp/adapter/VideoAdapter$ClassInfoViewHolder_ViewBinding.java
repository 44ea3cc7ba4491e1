/*
 * Connects a VideoAdapter.ClassInfoViewHolder to its row views. The constructor looks up the
 * player view, media frame, play image and YouTube thumbnail by id and expected type and stores
 * them in the holder's fields, and unbind clears them. ButterKnife.bind in the holder's
 * constructor is what creates it.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;

public class VideoAdapter$ClassInfoViewHolder_ViewBinding<T extends VideoAdapter.ClassInfoViewHolder> implements Unbinder {
  protected T target;

  public VideoAdapter$ClassInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or has another view type, so
    // a layout mismatch shows up as soon as the holder is created.
    target.exoplayer = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'exoplayer'", SimpleExoPlayerView.class);
    target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.video_thumbnail_image_view = Utils.findRequiredViewAsType(source, R.id.video_thumbnail_image_view, "field 'video_thumbnail_image_view'", YouTubeThumbnailView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exoplayer = null;
    target.main_media_frame = null;
    target.ivPlay = null;
    target.video_thumbnail_image_view = null;

    this.target = null;
  }
}
