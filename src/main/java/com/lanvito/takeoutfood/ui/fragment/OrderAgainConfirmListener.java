/*
 * Re-order button handler for the code 3 dialog: it keeps the response held when the dialog opened
 * and passes it to the callback's fragment to open the reorder page.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.widget.PublicDialog;

class OrderAgainConfirmListener extends PublicDialog.OnButtonClickListener {

    final OrderAgainCallback parent;

    final OrderAgainResp resp;

    OrderAgainConfirmListener(OrderAgainCallback parent, OrderAgainResp resp) {

        this.parent = parent;
        this.resp = resp;
    }

    @Override
    public void onRightClick() {

        parent.fragment.openReorderPage(resp);
    }
}
