/*
 * Connects ProfileViewActivity to its layout: the constructor looks up every bound view by id,
 * stores it in the activity's matching field, and routes clicks on the edit icon to onEdit. unbind
 * reverses this, clearing those fields and the click listener. Because it also clears target and
 * checks for it, unbind may be called once; a second call throws.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileViewActivity_ViewBinding<T extends ProfileViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the edit icon.
   */
  private View editView;

  public ProfileViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so a mismatch between layout and fields fails as soon as the screen binds.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.cvProfileImage = Utils.findRequiredViewAsType(source, R.id.cvProfileImage, "field 'cvProfileImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvHod = Utils.findRequiredViewAsType(source, R.id.tvHod, "field 'tvHod'", TextView.class);
    target.tvTotalRefer = Utils.findRequiredViewAsType(source, R.id.tvTotalRefer, "field 'tvTotalRefer'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvZip = Utils.findRequiredViewAsType(source, R.id.tvZip, "field 'tvZip'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvEmail1 = Utils.findRequiredViewAsType(source, R.id.tvEmail1, "field 'tvEmail1'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onEdit'");
    editView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has finished
    // with the first one, so a quick double tap starts the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEdit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared at the end; the null check turns a second
    // unbind into an IllegalStateException.
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so any code that touches them later gets a
    // NullPointerException.
    target.tlToolbar = null;
    target.cvProfileImage = null;
    target.tvName = null;
    target.tvText = null;
    target.tvEmail = null;
    target.tvHod = null;
    target.tvTotalRefer = null;
    target.tvBalance = null;
    target.tvAddress = null;
    target.tvCity = null;
    target.tvZip = null;
    target.tvNationality = null;
    target.tvDOB = null;
    target.tvMobile = null;
    target.tvEmail1 = null;
    target.tvSchool = null;
    target.pbProgress = null;
    target.tvMsg = null;
    target.tvState = null;
    target.tvCountry = null;
    target.rlLayout = null;

    // Removing the listener drops the icon's reference back to the activity through the click
    // handler.
    editView.setOnClickListener(null);
    editView = null;

    this.target = null;
  }
}
