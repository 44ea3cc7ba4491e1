/*
 * Generated ButterKnife binding for InstituteProfileFragment: its constructor assigns the six
 * profile text views from the inflated layout, and unbind sets them back to null. No click
 * listeners are attached.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class InstituteProfileFragment_ViewBinding<T extends InstituteProfileFragment> implements Unbinder {
  protected T target;

  public InstituteProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these IDs, or holds a view of another
    // type there, makes binding fail at once instead of leaving a null field.
    target.tvInstitutehead = Utils.findRequiredViewAsType(source, R.id.tvInstitutehead, "field 'tvInstitutehead'", TextView.class);
    target.tvIname = Utils.findRequiredViewAsType(source, R.id.tvIname, "field 'tvIname'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvRegisterd = Utils.findRequiredViewAsType(source, R.id.tvRegisterd, "field 'tvRegisterd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvInstitutehead = null;
    target.tvIname = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvCity = null;
    target.tvRegisterd = null;

    this.target = null;
  }
}
