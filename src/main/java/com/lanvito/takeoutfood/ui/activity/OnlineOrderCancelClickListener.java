package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.utils.DialogUtils;

class OnlineOrderCancelClickListener implements View.OnClickListener {
    final OnlineOrderDetail onlineOrderDetail;

    OnlineOrderCancelClickListener(OnlineOrderDetail onlineOrderDetail) {
        this.onlineOrderDetail = onlineOrderDetail;
    }

    @Override
    public void onClick(View v) {
        // Shows a confirmation first. The order is cancelled only from the dialog's right button.
        DialogUtils.showConfirmDialog(this.onlineOrderDetail, this.onlineOrderDetail.getResources().getString(2131558640), this.onlineOrderDetail.getResources().getString(2131558639), this.onlineOrderDetail.getResources().getString(2131558637), new OnlineOrderDialogListener(this));
    }
}
