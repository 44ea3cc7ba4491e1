/*
 * Looks up the activity's views by id, stores them in its fields, and routes clicks on the date
 * row, time row and schedule button to onDate, onTime and schedule. Each lookup is required and
 * fails when the id is absent, so the constructor must run after the layout is set. unbind then
 * nulls every bound field and detaches the three listeners, and can run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ScholarshipSlotActivity_ViewBinding<T extends ScholarshipSlotActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View viewLlDate;

  private View viewLlTime;

  private View viewBtSchedule;

  public ScholarshipSlotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A typed lookup fails with the quoted field name in its message when the view is missing or
    // is of another class.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", Spinner.class);
    target.tvDateError = Utils.findRequiredViewAsType(source, R.id.tvDateError, "field 'tvDateError'", TextView.class);
    target.tvTimeError = Utils.findRequiredViewAsType(source, R.id.tvTimeError, "field 'tvTimeError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onDate'");
    target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onTime'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime();
      }
    });
    target.boxSchedule = Utils.findRequiredViewAsType(source, R.id.boxSchedule, "field 'boxSchedule'", LinearLayout.class);
    target.boxnow = Utils.findRequiredViewAsType(source, R.id.boxnow, "field 'boxnow'", LinearLayout.class);
    // Only a method is bound here, so this view is kept in viewBtSchedule alone and no target
    // field is set.
    view = Utils.findRequiredView(source, R.id.btSchedule, "method 'schedule'");
    viewBtSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.schedule();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvTime = null;
    target.tvDateError = null;
    target.tvTimeError = null;
    target.llDate = null;
    target.llTime = null;
    target.boxSchedule = null;
    target.boxnow = null;

    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    // This also removes a listener that onRadioButtonClicked put on the same button, since it
    // clears whatever listener the view holds.
    viewBtSchedule.setOnClickListener(null);
    viewBtSchedule = null;

    this.target = null;
  }
}
