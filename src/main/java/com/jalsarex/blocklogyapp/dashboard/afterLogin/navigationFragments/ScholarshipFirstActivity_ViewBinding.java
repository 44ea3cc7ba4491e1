/*
 * Binding helper that fills four view fields of the activity from the source hierarchy, including
 * agreementView, and nulls them on unbind. Each lookup is a required find, so a missing view or
 * one of another type fails with an error naming the field.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class ScholarshipFirstActivity_ViewBinding<T extends ScholarshipFirstActivity> implements Unbinder {
  protected T target;

  public ScholarshipFirstActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description strings appear only in the lookup's error message, so they name the field
    // that could not be bound.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.idProfileInfo = Utils.findRequiredViewAsType(source, R.id.idProfileInfo, "field 'idProfileInfo'", TextView.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreementView, "field 'agreementView'", TextView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once: target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;
    target.idProfileInfo = null;
    target.agreementView = null;
    target.tlToolbar = null;

    this.target = null;
  }
}
