/*
 * Click handler for cancelling an order in OnlineOrderDetail. If the activity holds a delay
 * message, that message is only toasted and no cancellation is offered. Otherwise a confirm dialog
 * appears, and its right button cancels the order through OrderCancelListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;

class OrderDetailClickListener implements View.OnClickListener {
  final OnlineOrderDetail owner;

  OrderDetailClickListener(OnlineOrderDetail orderDetail) {
    this.owner = orderDetail;
  }

  @Override
  public void onClick(View v) {
    if(!TextUtils.isEmpty(owner.mDelayMsg)){
      ToastUtils.show(owner.mDelayMsg);
    }
    else {
      DialogUtils.showConfirmDialog(owner,
          owner.getResources().getString(R.string.cancel_order_tips),
          owner.getResources().getString(R.string.cancel_order_describe),
          owner.getResources().getString(R.string.wait_for_delivery),
          new OrderCancelListener(this));
    }
  }
}
