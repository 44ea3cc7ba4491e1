/*
 * Binds HodHomeFragment for Butter Knife: it assigns five view fields and attaches click listeners
 * to seven views that call the fragment's handlers. The mapping is llStudents to onClass, fbAdd to
 * onAdd, llChat to onChat, llRatings to onRatings, llChatdetails to onDay, llLive to onSession and
 * llSCertificate to onCerti. Each clicked view is kept in a field so unbind can detach its
 * listener.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HodHomeFragment_ViewBinding<T extends HodHomeFragment> implements Unbinder {
  protected T target;

  private View studentsView;

  private View chatView;

  private View addView;

  private View certificateView;

  private View chatDetailsView;

  private View liveView;

  private View ratingsView;

  /**
   * target is final because the anonymous listeners below capture it to call the handlers.
   */
  public HodHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every click view; the view is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.rvFeeds = Utils.findRequiredViewAsType(source, R.id.rvFeeds, "field 'rvFeeds'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.boaBal = Utils.findRequiredViewAsType(source, R.id.boaBal, "field 'boaBal'", TextView.class);
    target.totalCerti = Utils.findRequiredViewAsType(source, R.id.totalCerti, "field 'totalCerti'", TextView.class);
    // findRequiredView throws if the layout lacks the id; the quoted method name appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.llStudents, "method 'onClass'");
    studentsView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handled.
    // A double tap therefore does not open HodStudentsActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbAdd, "method 'onAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChat, "method 'onChat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRatings, "method 'onRatings'");
    ratingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRatings();
      }
    });
    // The chat-details view is wired to onDay, not to a chat handler.
    view = Utils.findRequiredView(source, R.id.llChatdetails, "method 'onDay'");
    chatDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLive, "method 'onSession'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSession();
      }
    });
    // The certificate tile is bound last, to onCerti.
    view = Utils.findRequiredView(source, R.id.llSCertificate, "method 'onCerti'");
    certificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCerti();
      }
    });
  }

  /**
   * Listeners are detached before the fields are nulled, so the views stop holding listeners that
   * capture the fragment.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvFeeds = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.boaBal = null;
    target.totalCerti = null;

    studentsView.setOnClickListener(null);
    studentsView = null;
    addView.setOnClickListener(null);
    addView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    ratingsView.setOnClickListener(null);
    ratingsView = null;
    chatDetailsView.setOnClickListener(null);
    chatDetailsView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    certificateView.setOnClickListener(null);
    certificateView = null;

    // Clearing target last is what makes a repeated unbind detectable.
    this.target = null;
  }
}
