/*
 * Binds HomeActivity's annotated view fields to views in the inflated layout and wires the profile
 * picture's click to onProfile; unbind reverses the same steps. The constructor must run before
 * any of those fields are used, and unbind may run only once.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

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

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View profilePictureView;

  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than leaving a null field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.navList = Utils.findRequiredViewAsType(source, R.id.navList, "field 'navList'", ListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.cvProPic, "method 'onProfile'");
    profilePictureView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap opens ProfileViewActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfile();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.tlToolbar = null;
    target.navList = null;
    target.tvName = null;
    target.tvHeading = null;
    target.llProfile = null;
    target.navigationView = null;

    profilePictureView.setOnClickListener(null);
    profilePictureView = null;

    this.target = null;
  }
}
