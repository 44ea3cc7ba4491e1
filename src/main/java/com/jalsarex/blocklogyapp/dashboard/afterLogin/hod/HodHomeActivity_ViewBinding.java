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

/**
 * Fills HodHomeActivity's bound fields from source by view id. emailView and profileImage are not
 * among them; onCreate looks those up itself with findViewById.
 */
public class HodHomeActivity_ViewBinding<T extends HodHomeActivity> implements Unbinder {
  protected T target;

  public HodHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.drawerLayout = Utils.a(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tlToolbar = Utils.a(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.navList = Utils.a(source, R.id.navList, "field 'navList'", ListView.class);
    target.tvName = Utils.a(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHeading = Utils.a(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.llProfile = Utils.a(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.navigationView = Utils.a(source, R.id.navigationView, "field 'navigationView'", BottomNavigationView.class);
  }
}
