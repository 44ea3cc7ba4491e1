/*
 * Connects CommentActivity to its layout. The constructor looks up each view by id in the source
 * view and stores it in the matching field of the target, throwing if a view is missing or has the
 * wrong type. It also routes clicks on the send icon to the target's onClick. unbind clears every
 * field and the click listener, and may run only once per binding.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  private View viewIvComment;

  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tvQ, "field 'tvQ'", TextView.class);
    target.tvAns = Utils.findRequiredViewAsType(source, R.id.tvAns, "field 'tvAns'", TextView.class);
    target.ciProfile = Utils.findRequiredViewAsType(source, R.id.ciProfile, "field 'ciProfile'", CircleImageView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // ivComment is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'", ImageView.class);
    // The view is kept so unbind can remove its click listener after the target's fields are
    // cleared.
    viewIvComment = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvQ = null;
    target.tvAns = null;
    target.ciProfile = null;
    target.rvComments = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvText = null;
    target.etComment = null;
    target.ivComment = null;

    // Removing the listener drops the anonymous class's hold on the target.
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;

    this.target = null;
  }
}
