/*
 * Reacts to the right button of the cancel confirmation dialog by cancelling the order whose
 * number the online order detail screen holds. Other buttons keep the base listener's behaviour.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class OnlineOrderDialogListener extends PublicDialog.OnButtonClickListener {
    final OnlineOrderCancelClickListener clickListener;

    OnlineOrderDialogListener(OnlineOrderCancelClickListener onlineOrderCancelClickListener) {
        this.clickListener = onlineOrderCancelClickListener;
    }

    @Override
    public void onRightClick() {
        this.clickListener.onlineOrderDetail.cancelOrder(this.clickListener.onlineOrderDetail.orderNo);
    }
}
