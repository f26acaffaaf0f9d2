/*
 * Binds the views of an AllOrderListAdapter.mTaoBaoOrderItem row: the constructor finds each
 * required id in the inflated row and assigns it to the matching holder field, and unbind nulls
 * them again. Binding has to happen before mTaoBaoOrderItem.bind touches any field. unbind works
 * once; a second call finds target null and throws IllegalStateException.
 */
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

import com.lanvito.takeoutfood.R;

public class AllOrderListAdapter$mTaoBaoOrderItem_ViewBinding implements Unbinder {
  private AllOrderListAdapter.mTaoBaoOrderItem target;

  @UiThread
  public AllOrderListAdapter$mTaoBaoOrderItem_ViewBinding(
      AllOrderListAdapter.mTaoBaoOrderItem target, View source) {
    this.target = target;

    // Each lookup throws through Utils.findRequiredViewAsType if the id is absent or the view's
    // class differs, with the quoted field name in the message. A layout edit that removes one of
    // these ids therefore fails when the holder is created.
    target.foodDelivert = Utils.findRequiredViewAsType(source, R.id.food_delivert, "field 'foodDelivert'", ImageView.class);
    target.delStatus = Utils.findRequiredViewAsType(source, R.id.del_status, "field 'delStatus'", TextView.class);
    target.resName = Utils.findRequiredViewAsType(source, R.id.res_name, "field 'resName'", TextView.class);
    target.llGoToRes = Utils.findRequiredViewAsType(source, R.id.ll_go_to_res, "field 'llGoToRes'", LinearLayout.class);
    target.foodRl = Utils.findRequiredViewAsType(source, R.id.food_rl, "field 'foodRl'", RecyclerView.class);
    target.itemTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'itemTotal'", TextView.class);
    target.tvOrderAgain = Utils.findRequiredViewAsType(source, R.id.tv_order_again, "field 'tvOrderAgain'", TextView.class);
    target.mConfirmDelivery = Utils.findRequiredViewAsType(source, R.id.confirm_delivery, "field 'mConfirmDelivery'", TextView.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field 'mTvCountDownTimer'", TextView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    // The arror id is the arrow image that bind shows or hides by sourceType.
    target.marror = Utils.findRequiredViewAsType(source, R.id.arror, "field 'marror'", ImageView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'mTvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderListAdapter.mTaoBaoOrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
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
