/*
 * Loads the order remarks for OnlineOrderDetail. When the reply succeeds with a non-empty remark
 * list, the remarks are shown in a message dialog whose choice goes to
 * OnlineOrderRemarkSelectListener along with this reply. An error code or null data toasts the
 * server message, and an empty list does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OnlineOrderRemarkCallback extends ResponseObserver<OrderRemarkResp> {
    final OnlineOrderDetail activity;

    OnlineOrderRemarkCallback(OnlineOrderDetail onlineOrderDetail) {
        this.activity = onlineOrderDetail;
    }

    @Override
    public void onSuccess(OrderRemarkResp orderRemarkResp) {
        if (orderRemarkResp.errorCode != 0 || orderRemarkResp.data == null) {
            this.activity.toast(orderRemarkResp.message);
        } else if (!LocaleUtils.isEmptyList(orderRemarkResp.data.remark)) {
            // The last argument is true only when the order detail's sourceType is 7.
            DialogUtils.showMessageDialog(this.activity, orderRemarkResp.data.remark, new OnlineOrderRemarkSelectListener(this, orderRemarkResp), this.activity.orderDetail.sourceType==7);
        }
    }
}
