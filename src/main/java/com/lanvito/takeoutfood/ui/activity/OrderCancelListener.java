/*
 * Confirm action of the cancel-order dialog. The right button passes OnlineOrderDetail's orderNo
 * to its cancelOrder, reached through the owning click listener.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class OrderCancelListener extends PublicDialog.OnButtonClickListener {
  final OrderDetailClickListener owner;

  OrderCancelListener(OrderDetailClickListener orderDetailClickListener) {
    this.owner = orderDetailClickListener;
  }

  @Override
  public void onRightClick() {
    owner.owner.cancelOrder(owner.owner.orderNo);
  }
}
