/*
 * Confirm-button listener for the order-again dialog. OK opens the restaurant screen with the
 * callback's address and the reply it saved. Cancel does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.widget.PublicDialog;

class OrderAgainRetryClick extends PublicDialog.OnButtonClickListener {
    final OrderAgainCallback owner;
    final OrderAgainResp resp;

    OrderAgainRetryClick(OrderAgainCallback owner, OrderAgainResp resp) {
        this.owner = owner;
        this.resp = resp;
    }

    public void onLeftClick() {
    }

    public void onRightClick() {
        owner.fragment.openOrderAgain(owner.address, this.resp);
    }
}
