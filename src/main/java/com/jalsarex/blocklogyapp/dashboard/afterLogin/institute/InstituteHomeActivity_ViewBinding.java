/*
 * Connects InstituteHomeActivity's annotated fields to views in the given source view and routes
 * clicks on the profile picture to onProfile. The constructor looks each view up by id, and
 * findRequiredViewAsType fails at once if a view is missing or has the wrong type, so the layout
 * and the fields must stay in step. unbind undoes this by nulling the fields and removing the
 * click listener, and it may be called only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class InstituteHomeActivity_ViewBinding<T extends InstituteHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View proPicView;

  public InstituteHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.navList = Utils.findRequiredViewAsType(source, R.id.navList, "field 'navList'", ListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", BottomNavigationView.class);
    // The description names the method, so a missing cvProPic is reported against onProfile.
    proPicView = Utils.findRequiredView(source, R.id.cvProPic, "method 'onProfile'");
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // fast double tap opens the profile screen once.
    proPicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfile();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.drawerLayout = null;
    target.tlToolbar = null;
    target.navList = null;
    target.tvName = null;
    target.tvHeading = null;
    target.llProfile = null;
    target.navigationView = null;

    proPicView.setOnClickListener(null);
    proPicView = null;

    this.target = null;
  }
}
