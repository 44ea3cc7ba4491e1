/*
 * Attaches SelectPaymentActivity's toolbar, the three selectable rows rlPaytm, rlPayPal and
 * rlVisa, their tick and container layouts, the amount and total labels, and the coupon text. Taps
 * on the rows, tvCoupon, btPayBOA and btPay go through debouncing listeners to onClickPayTm,
 * onClickPayPal, onClickPayVisa, onCoupon, onBOA and onClick. unbind clears every field and
 * listener and throws if called twice.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

/**
 * Holds the activity in target until unbind so the listeners can call its handlers.
 */
public class SelectPaymentActivity_ViewBinding<T extends SelectPaymentActivity> implements Unbinder {
  protected T target;

  /**
   * One saved view per click handler, so unbind can remove each listener independently of the
   * activity fields.
   */
  private View rlPaytmView;

  private View rlPayPalView;

  private View rlVisaView;

  private View tvCouponView;

  private View btPayBOAView;

  private View btPayView;

  public SelectPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    // Each clickable row is both stored in an activity field and given a listener, so its message
    // names both.
    view = Utils.findRequiredView(source, R.id.rlPaytm, "field 'rlPaytm' and method 'onClickPayTm'");
    target.rlPaytm = Utils.castView(view, R.id.rlPaytm, "field 'rlPaytm'", RelativeLayout.class);
    rlPaytmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayTm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPayPal, "field 'rlPayPal' and method 'onClickPayPal'");
    target.rlPayPal = Utils.castView(view, R.id.rlPayPal, "field 'rlPayPal'", RelativeLayout.class);
    rlPayPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayPal();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVisa, "field 'rlVisa' and method 'onClickPayVisa'");
    target.rlVisa = Utils.castView(view, R.id.rlVisa, "field 'rlVisa'", RelativeLayout.class);
    rlVisaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayVisa();
      }
    });
    // The tick layouts and row containers are plain lookups with no click handling.
    target.llPaytmTick = Utils.findRequiredViewAsType(source, R.id.llPaytmTick, "field 'llPaytmTick'", LinearLayout.class);
    target.llPayPalTick = Utils.findRequiredViewAsType(source, R.id.llPayPalTick, "field 'llPayPalTick'", LinearLayout.class);
    target.llVisaTick = Utils.findRequiredViewAsType(source, R.id.llVisaTick, "field 'llVisaTick'", LinearLayout.class);
    target.llPaytm = Utils.findRequiredViewAsType(source, R.id.llPaytm, "field 'llPaytm'", LinearLayout.class);
    // The field llPayPal is bound from the id R.id.llPaPal, so that exact id must stay in the
    // layout.
    target.llPayPal = Utils.findRequiredViewAsType(source, R.id.llPaPal, "field 'llPayPal'", LinearLayout.class);
    target.llVisa = Utils.findRequiredViewAsType(source, R.id.llVisa, "field 'llVisa'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvGst = Utils.findRequiredViewAsType(source, R.id.tvGst, "field 'tvGst'", TextView.class);
    target.tvboaamount = Utils.findRequiredViewAsType(source, R.id.tvboaamount, "field 'tvboaamount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // tvtext and tvText are separate fields, differing only in case, and are bound from separate
    // ids.
    target.tvtext = Utils.findRequiredViewAsType(source, R.id.tvtext, "field 'tvtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon' and method 'onCoupon'");
    target.tvCoupon = Utils.castView(view, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoupon();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // btPayBOA and btPay have no activity field; only the saved view is kept, for the listener.
    view = Utils.findRequiredView(source, R.id.btPayBOA, "method 'onBOA'");
    btPayBOAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBOA();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPay, "method 'onClick'");
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.tlToolbar = null;
    target.rlPaytm = null;
    target.rlPayPal = null;
    target.rlVisa = null;
    target.llPaytmTick = null;
    target.llPayPalTick = null;
    target.llVisaTick = null;
    target.llPaytm = null;
    target.llPayPal = null;
    target.llVisa = null;
    target.tvAmount = null;
    target.tvGst = null;
    target.tvboaamount = null;
    target.tvTotal = null;
    target.tvtext = null;
    target.tvCoupon = null;
    target.tvText = null;

    // Removing each listener prevents taps after unbind from reaching an activity whose fields are
    // now null.
    rlPaytmView.setOnClickListener(null);
    rlPaytmView = null;
    rlPayPalView.setOnClickListener(null);
    rlPayPalView = null;
    rlVisaView.setOnClickListener(null);
    rlVisaView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    btPayBOAView.setOnClickListener(null);
    btPayBOAView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;

    this.target = null;
  }
}
