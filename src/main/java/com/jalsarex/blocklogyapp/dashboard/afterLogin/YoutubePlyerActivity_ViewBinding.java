/*
 * Assigns the activity's youtube_player_view from the given root view and fails if that id is
 * absent; unbind clears it again.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;

import com.jalsarex.blocklogyapp.R;
import com.google.android.youtube.player.YouTubePlayerView;
import butterknife.internal.Utils;

public class YoutubePlyerActivity_ViewBinding<T extends YoutubePlyerActivity> implements Unbinder {
  protected T target;

  public YoutubePlyerActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.youtube_player_view = Utils.findRequiredViewAsType(view, R.id.youtube_player_view, "field 'youtube_player_view'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.youtube_player_view = null;

    // Nulling target is what makes a second unbind call throw.
    this.target = null;
  }
}
