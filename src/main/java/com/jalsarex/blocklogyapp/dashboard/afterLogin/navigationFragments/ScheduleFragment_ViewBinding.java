/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up ten
 * TextViews by id and assigns them to the fragment, then attaches click listeners to six views
 * that call the matching @OnClick methods. unbind undoes both steps, so it must follow
 * construction and may run only once; a second call throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

/**
 * Keeps the target and each clickable view so that unbind can reach them later.
 */
public class ScheduleFragment_ViewBinding<T extends ScheduleFragment> implements Unbinder {
  protected T target;

  private View dateView;

  private View timeView;

  private View classView;

  private View beltView;

  private View levelView;

  private View scheduleButton;

  public ScheduleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception carrying the given description when the id is
    // missing or the view isn't a TextView, so a layout mismatch shows up at bind time.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvBelt = Utils.findRequiredViewAsType(source, R.id.tvBelt, "field 'tvBelt'", TextView.class);
    target.tvDateError = Utils.findRequiredViewAsType(source, R.id.tvDateError, "field 'tvDateError'", TextView.class);
    target.tvTimeError = Utils.findRequiredViewAsType(source, R.id.tvTimeError, "field 'tvTimeError'", TextView.class);
    target.tvClassError = Utils.findRequiredViewAsType(source, R.id.tvClassError, "field 'tvClassError'", TextView.class);
    target.tBeltError = Utils.findRequiredViewAsType(source, R.id.tBeltError, "field 'tBeltError'", TextView.class);
    target.tvLevelError = Utils.findRequiredViewAsType(source, R.id.tvLevelError, "field 'tvLevelError'", TextView.class);
    // Only a plain View is needed here, since just a click listener is attached.
    view = Utils.findRequiredView(source, R.id.llDate, "method 'onDate'");
    dateView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap does
    // not open two pickers or call schedule twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDate();
      }
    });
    // Each handler view is stored in its own field before its listener is set, because unbind
    // clears the listeners through those fields.
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onTime'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClass, "method 'onClass'");
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBelt, "method 'onBelt'");
    beltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBelt();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLevel, "method 'onLevel'");
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevel();
      }
    });
    // The schedule button runs the fragment's full form check through schedule().
    view = Utils.findRequiredView(source, R.id.btSchedule, "method 'schedule'");
    scheduleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.schedule();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the fragment's references to the old views.
    target.tvDate = null;
    target.tvTime = null;
    target.tvClass = null;
    target.tvLevel = null;
    target.tvBelt = null;
    target.tvDateError = null;
    target.tvTimeError = null;
    target.tvClassError = null;
    target.tBeltError = null;
    target.tvLevelError = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    classView.setOnClickListener(null);
    classView = null;
    beltView.setOnClickListener(null);
    beltView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    scheduleButton.setOnClickListener(null);
    scheduleButton = null;

    // Cleared last, so a second unbind throws at the check above.
    this.target = null;
  }
}
