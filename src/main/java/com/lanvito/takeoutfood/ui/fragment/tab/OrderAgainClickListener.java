/*
 * Button handler for a reorder dialog. The right button opens the restaurant in reorder mode,
 * using the fragment and address held by the given OrderAgainCallback2 plus the stored response.
 * The left button does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.widget.PublicDialog;

class OrderAgainClickListener extends PublicDialog.OnButtonClickListener {

    final OrderAgainCallback2 holder;
    final OrderAgainResp resp;

    OrderAgainClickListener(OrderAgainCallback2 callback2, OrderAgainResp data) {
        this.holder = callback2;
        this.resp = data;
    }

    @Override
    public void onRightClick() {
        holder.orderFragment.openRestaurantForReorder(holder.address, resp);
    }

    @Override
    public void onLeftClick() {

    }
}
