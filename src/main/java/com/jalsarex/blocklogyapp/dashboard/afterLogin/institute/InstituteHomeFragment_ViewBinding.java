/*
 * Connects InstituteHomeFragment's three annotated fields to views inside the fragment's root
 * view, and attaches a debounced click listener to each of five tiles, each listener calling one
 * fragment method. Every view is required: a missing id or wrong type makes the constructor fail,
 * naming the field or method it was meant for. unbind clears the fields, removes every listener
 * and drops the target, and a second call throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class InstituteHomeFragment_ViewBinding<T extends InstituteHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Tile views are kept only so unbind can detach their listeners.
   */
  private View classesView;

  private View addButton;

  private View teachersView;

  private View quizzesView;

  private View liveSessionView;

  /**
   * target is final so the anonymous listeners can call back into it.
   */
  public InstituteHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvFeeds = Utils.findRequiredViewAsType(source, R.id.rvFeeds, "field 'rvFeeds'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // Tiles and methods pair as llClasses to onClass, fbAdd to onAdd, llteachers to onChat,
    // llQuizess to onDay and llLiveSeesion to onSession.
    classesView = Utils.findRequiredView(source, R.id.llClasses, "method 'onClass'");
    classesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClass();
      }
    });
    addButton = Utils.findRequiredView(source, R.id.fbAdd, "method 'onAdd'");
    addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
    teachersView = Utils.findRequiredView(source, R.id.llteachers, "method 'onChat'");
    teachersView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChat();
      }
    });
    quizzesView = Utils.findRequiredView(source, R.id.llQuizess, "method 'onDay'");
    quizzesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDay();
      }
    });
    liveSessionView = Utils.findRequiredView(source, R.id.llLiveSeesion, "method 'onSession'");
    liveSessionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSession();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvFeeds = null;
    target.pbProgress = null;
    target.tvMsg = null;

    // Removing the listeners stops later clicks from calling into a fragment whose bound fields
    // are now null.
    classesView.setOnClickListener(null);
    classesView = null;
    addButton.setOnClickListener(null);
    addButton = null;
    teachersView.setOnClickListener(null);
    teachersView = null;
    quizzesView.setOnClickListener(null);
    quizzesView = null;
    liveSessionView.setOnClickListener(null);
    liveSessionView = null;

    this.target = null;
  }
}
