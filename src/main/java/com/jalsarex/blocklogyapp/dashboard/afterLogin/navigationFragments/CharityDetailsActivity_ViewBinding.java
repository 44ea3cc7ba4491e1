/*
 * Looks up the views of a CharityDetailsActivity layout by id, stores each in the activity's
 * fields, and routes clicks on the transfer button to the activity's onVote method. The
 * constructor does all the binding at once, and ButterKnife fails there if a required view is
 * missing or has the wrong type. unbind reverses it by nulling each field and detaching the
 * listener, and it may run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class CharityDetailsActivity_ViewBinding<T extends CharityDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btTransfer so that unbind can still detach the click listener after
   * that field has been nulled.
   */
  private View btTransferView;

  public CharityDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvVotes = Utils.findRequiredViewAsType(source, R.id.tvVotes, "field 'tvVotes'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvOutput = Utils.findRequiredViewAsType(source, R.id.tvOutput, "field 'tvOutput'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view really is a Button.
    view = Utils.findRequiredView(source, R.id.btTransfer, "field 'btTransfer' and method 'onVote'");
    target.btTransfer = Utils.castView(view, R.id.btTransfer, "field 'btTransfer'", Button.class);
    btTransferView = view;
    // The debouncing listener collapses rapid repeated taps, so one double tap does not run onVote
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVote();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlToolbar = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvText = null;
    target.tvSname = null;
    target.tvEmail = null;
    target.tvMobile = null;
    target.tvVotes = null;
    target.tvDesc = null;
    target.tvOutput = null;
    target.btTransfer = null;

    btTransferView.setOnClickListener(null);
    btTransferView = null;

    // Clearing target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
