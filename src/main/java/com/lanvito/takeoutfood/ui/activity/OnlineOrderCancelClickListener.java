/*
 * When the cancel button on the online order detail screen is clicked, this opens a confirmation
 * dialog using the screen's cancel message, title and confirm label. The dialog's right button
 * goes to a listener that cancels the order.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.DialogUtils;

class OnlineOrderCancelClickListener implements View.OnClickListener {
    final OnlineOrderDetail onlineOrderDetail;

    OnlineOrderCancelClickListener(OnlineOrderDetail onlineOrderDetail) {
        this.onlineOrderDetail = onlineOrderDetail;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(this.onlineOrderDetail, this.onlineOrderDetail.getResources().getString(R.string.online_order_cancel_message), this.onlineOrderDetail.getResources().getString(R.string.online_order_cancel_title), this.onlineOrderDetail.getResources().getString(R.string.order_submit_confirm), new OnlineOrderDialogListener(this));
    }
}
