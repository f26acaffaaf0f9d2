/*
 * Handles the reorder reply in OldOrderDetailActivity by errorCode. Code 0 opens the restaurant
 * again with the reply. Code 3 shows a cancel/retry dialog whose retry button opens it with the
 * same reply. Any other code shows the server message in a one-button dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class OrderAgainCallback extends ResponseObserver<OrderAgainResp> {
    final OldOrderDetailActivity activity;

    OrderAgainCallback(OldOrderDetailActivity oldOrderDetailActivity) {
        this.activity = oldOrderDetailActivity;
    }

    @Override 
    public void onSuccess(OrderAgainResp orderAgainResp) {
        int i = orderAgainResp.errorCode;
        if (i == 0) {
            //成功
            this.activity.openRestaurantAgain(orderAgainResp);
        } else if (i == 3) {
            OldOrderDetailActivity oldOrderDetailActivity = this.activity;
            // The reply is kept inside OrderAgainRetryListener, so the retry button can pass it to
            // openRestaurantAgain without this callback holding any state.
            DialogUtils.showPublicDialog(oldOrderDetailActivity, orderAgainResp.message, oldOrderDetailActivity.getString(R.string.btn_cancel), OrderAgainCallback.this.activity.getString(R.string.title_Retry), new OrderAgainRetryListener(this, orderAgainResp));
        } else {
            //其他错误
            new BuilderDialog.Builder(this.activity).setMessage(orderAgainResp.message).setItemBtnText(this.activity.getString(R.string.btn_ok)).build().showDialog();
        }
    }
}
