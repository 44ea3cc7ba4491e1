/*
 * Connects MyProgressClassesActivity's eight view fields to the views with the matching ids under
 * the given source view, including the tvPay view for tvDesc and the combo CardView. unbind drops
 * those references along with the reference to the activity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class MyProgressClassesActivity_ViewBinding<T extends MyProgressClassesActivity> implements Unbinder {
  protected T target;

  public MyProgressClassesActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    // The id and the field name differ here. The quoted name is what is reported if the tvPay view
    // is missing.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvDesc'", TextView.class);
    target.cvCombo = Utils.findRequiredViewAsType(source, R.id.cvCombo, "field 'cvCombo'", CardView.class);
  }

  @Override
  public void unbind() {
    // A second call returns here, because the first call cleared target.
    if (target == null) {
      return;
    }
    target.rvClasses = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvText = null;
    target.tlToolbar = null;
    target.tvText1 = null;
    target.tvDesc = null;
    target.cvCombo = null;
    target = null;
  }
}
