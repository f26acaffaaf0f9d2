/*
 * Handles the retry button of the dialog OrderAgainCallback shows on errorCode 3: the right button
 * passes the stored reply to the activity's openRestaurantAgain. Only onRightClick is overridden,
 * so the cancel button keeps PublicDialog's default behavior.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.widget.PublicDialog;

class OrderAgainRetryListener extends PublicDialog.OnButtonClickListener {
    final OrderAgainCallback outer;
    final OrderAgainResp resp;

    OrderAgainRetryListener(OrderAgainCallback orderAgainCallback, OrderAgainResp orderAgainResp) {
        this.outer = orderAgainCallback;
        this.resp = orderAgainResp;
    }

    @Override 
    public void onRightClick() {
        this.outer.activity.openRestaurantAgain(this.resp);
    }
}
