/*
 * Turns a remark picked in the cancel-reason dialog into a cancel request. It maps the position to
 * that remark's memoDesc and the check state to 1 or 0.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.utils.DialogUtils;

class OnlineOrderRemarkSelectListener implements DialogUtils.OnRemarkSelectListener {
    final OnlineOrderRemarkCallback ownerDialog;
    final OrderRemarkResp resp;

    OnlineOrderRemarkSelectListener(OnlineOrderRemarkCallback ownerDialog, OrderRemarkResp resp) {
        this.ownerDialog = ownerDialog;
        this.resp = resp;
    }

    @Override
    public void onRemarkSelected(boolean isChecked, int pos) {
        // pos must be a valid index into resp.data.remark, and the activity is reached through the
        // owning callback.
        ownerDialog.activity.cancelOrderWithReason(resp.data.remark.get(pos).memoDesc, isChecked ? 1 : 0);
    }
}
