/*
 * Binds HodHomeActivity's views the Butter Knife way: the constructor finds each @BindView field's
 * view in the source by id and assigns it, and unbind sets those seven fields back to null.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HodHomeActivity_ViewBinding<T extends HodHomeActivity> implements Unbinder {
  protected T target;

  public HodHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // field name is used in that error message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.navList = Utils.findRequiredViewAsType(source, R.id.navList, "field 'navList'", ListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.drawerLayout = null;
    target.tlToolbar = null;
    target.navList = null;
    target.tvName = null;
    target.tvHeading = null;
    target.llProfile = null;
    target.navigationView = null;

    this.target = null;
  }
}
