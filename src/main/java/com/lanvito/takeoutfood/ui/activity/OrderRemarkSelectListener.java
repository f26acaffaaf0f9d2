/*
 * Turns a remark picked in the cancel dialog into an order action by reading the remark text at
 * the chosen position from the kept response.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.utils.DialogUtils;

class OrderRemarkSelectListener implements DialogUtils.OnRemarkSelectListener {
    final OrderRemarkCallback remarkCallback;
    final OrderRemarkResp remarkResp;

    OrderRemarkSelectListener(OrderRemarkCallback callback, OrderRemarkResp orderRemarkResp) {
        this.remarkCallback = callback;
        this.remarkResp = orderRemarkResp;
    }

    @Override
    public void onRemarkSelected(boolean shouldClearCart, int position) {
        // The flag is sent as 1 when the cart should be cleared and as 0 otherwise.
        this.remarkCallback.oldOrderActivity.submitOrderAction(this.remarkResp.data.remark.get(position).memoDesc, shouldClearCart ? 1 : 0);
    }
}
