/*
 * Handles the list of cancellation remarks for an order on the old order detail screen. The
 * remarks are shown in a dialog, and the user's choice comes back through the select listener.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderRemarkCallback extends ResponseObserver<OrderRemarkResp> {
    final OldOrderDetailActivity oldOrderActivity;

    OrderRemarkCallback(OldOrderDetailActivity oldOrderDetailActivity) {
        this.oldOrderActivity = oldOrderDetailActivity;
    }

    @Override
    public void onSuccess(OrderRemarkResp response) {
        // An error code or missing data shows the server message; an empty remark list shows
        // nothing at all.
        if (response.errorCode != 0 || response.data == null) {
            this.oldOrderActivity.toast(response.message);
            return;
        }
        if (!LocaleUtils.isEmptyList(response.data.remark)) {
            boolean z;
            OrderRemarkSelectListener orderRemarkSelectListener = new OrderRemarkSelectListener(this, response);
            // Source types 7 and 9 set the dialog's boolean flag; any other source type clears it.
            if (this.oldOrderActivity.orderDetail.sourceType == 7 || this.oldOrderActivity.orderDetail.sourceType == 9) {
                z = true;
            } else {
                z = false;
            }
            DialogUtils.showCancelRemarkDialog(this.oldOrderActivity, response.data.remark, orderRemarkSelectListener, z);
        }
    }
}
