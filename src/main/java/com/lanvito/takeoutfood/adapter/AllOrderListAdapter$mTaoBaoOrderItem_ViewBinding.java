package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds each mTaoBaoOrderItem field to its view in source. findRequiredViewAsType throws if a view
 * is missing or has another type, so the layout must hold all of these ids.
 */
public class AllOrderListAdapter$mTaoBaoOrderItem_ViewBinding implements Unbinder {
  private AllOrderListAdapter.mTaoBaoOrderItem target;

  @UiThread
  public AllOrderListAdapter$mTaoBaoOrderItem_ViewBinding(
      AllOrderListAdapter.mTaoBaoOrderItem target, View source) {
    this.target = target;

    target.foodDelivert = Utils.findRequiredViewAsType(source, 2131231195, "field 'foodDelivert'", ImageView.class);
    target.delStatus = Utils.findRequiredViewAsType(source, 2131231063, "field 'delStatus'", TextView.class);
    target.resName = Utils.findRequiredViewAsType(source, 2131231874, "field 'resName'", TextView.class);
    target.llGoToRes = Utils.findRequiredViewAsType(source, 2131231493, "field 'llGoToRes'", LinearLayout.class);
    target.foodRl = Utils.findRequiredViewAsType(source, 2131231204, "field 'foodRl'", RecyclerView.class);
    target.itemTotal = Utils.findRequiredViewAsType(source, 2131231300, "field 'itemTotal'", TextView.class);
    target.tvOrderAgain = Utils.findRequiredViewAsType(source, 2131232427, "field 'tvOrderAgain'", TextView.class);
    target.mConfirmDelivery = Utils.findRequiredViewAsType(source, 2131231005, "field 'mConfirmDelivery'", TextView.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, 2131232258, "field 'mTvCountDownTimer'", TextView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, 2131232198, "field 'tvAddCart'", TextView.class);
    target.marror = Utils.findRequiredViewAsType(source, 2131230836, "field 'marror'", ImageView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, 2131232435, "field 'mTvPay'", TextView.class);
  }

  /**
   * Clears every view field so the binder keeps no views. target is nulled first, so a second
   * unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllOrderListAdapter.mTaoBaoOrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodDelivert = null;
    target.delStatus = null;
    target.resName = null;
    target.llGoToRes = null;
    target.foodRl = null;
    target.itemTotal = null;
    target.tvOrderAgain = null;
    target.mConfirmDelivery = null;
    target.mTvCountDownTimer = null;
    target.tvAddCart = null;
    target.marror = null;
    target.mTvPay = null;
  }
}
