/*
 * Binding helper that copies three views from the source hierarchy into the activity's fields and
 * clears them again on unbind. Each lookup is a required find, so a missing or wrongly typed view
 * fails with an error naming the field.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ScholarshipActivity_ViewBinding<T extends ScholarshipActivity> implements Unbinder {
  protected T target;

  public ScholarshipActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.idProfileInfo = Utils.findRequiredViewAsType(source, R.id.idProfileInfo, "field 'idProfileInfo'", TextView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;
    target.idProfileInfo = null;
    target.tlToolbar = null;

    this.target = null;
  }
}
