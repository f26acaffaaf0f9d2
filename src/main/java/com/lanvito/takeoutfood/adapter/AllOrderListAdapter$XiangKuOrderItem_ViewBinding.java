/*
 * Looks up by id, in the row passed as source, each view that AllOrderListAdapter.XiangKuOrderItem
 * reads in bind, and stores it in the holder's fields; unbind sets them back to null. unbind may
 * run once per binding: it clears target first and throws IllegalStateException on a second call.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.RoundImageView;

public class AllOrderListAdapter$XiangKuOrderItem_ViewBinding implements Unbinder {
  private AllOrderListAdapter.XiangKuOrderItem target;

  @UiThread
  public AllOrderListAdapter$XiangKuOrderItem_ViewBinding(
      AllOrderListAdapter.XiangKuOrderItem target, View source) {
    this.target = target;

    // food_delivert is an ImageView here, as in the Sherpa and mTaoBao rows, but a TextView in the
    // movies row; each row inflates its own layout.
    target.mFooddelivert = Utils.findRequiredViewAsType(source, R.id.food_delivert, "field 'mFooddelivert'", ImageView.class);
    target.mDelStatus = Utils.findRequiredViewAsType(source, R.id.del_status, "field 'mDelStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field 'mTvCountDownTimer'", TextView.class);
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mItemIcon'", RoundImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    // The tv_order_review id fills mTvSeeCode, so this row's review-slot button is the one bind
    // shows or hides by payStatus.
    target.mTvSeeCode = Utils.findRequiredViewAsType(source, R.id.tv_order_review, "field 'mTvSeeCode'", TextView.class);
    target.mtv_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'mtv_order_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderListAdapter.XiangKuOrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFooddelivert = null;
    target.mDelStatus = null;
    target.tvPrice = null;
    target.mTvCountDownTimer = null;
    target.mItemIcon = null;
    target.mItemName = null;
    target.mTvSeeCode = null;
    target.mtv_order_pay = null;
  }
}
