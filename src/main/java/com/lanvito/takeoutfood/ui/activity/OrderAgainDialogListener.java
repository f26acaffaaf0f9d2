/*
 * OK handler for the code-3 order-again dialog; it picks the next dialog based on the response's
 * food lists.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class OrderAgainDialogListener extends PublicDialog.OnButtonClickListener {
    final OrderAgainCallback2 parent;
    final OrderAgainResp response;

    OrderAgainDialogListener(OrderAgainCallback2 callback, OrderAgainResp resp) {
        parent = callback;
        response = resp;
    }

    @Override
    public void onRightClick() {
        // When foods and sherpaFoods are both empty, only an untitled notice appears, with one
        // button and no listener. If either list has items, the order-again title dialog opens
        // with MyCartLoginDialogListener. response.data must be non-null here.
        if (LocaleUtils.isEmptyList(response.data.foods) && LocaleUtils.isEmptyList(response.data.sherpaFoods)) {
            DialogUtils.showPublicDialogNoTitle(parent.activity, parent.activity.getString(R.string.order_again_need_login),
                    parent.activity.getString(R.string.order_again_cancel), (PublicDialog.OnButtonClickListener) null);
        } else {
            DialogUtils.showPublicDialog(parent.activity, parent.activity.getString(R.string.order_again_title),
                    parent.activity.getString(R.string.order_again_cancel),
                    parent.activity.getString(R.string.order_again_login), new MyCartLoginDialogListener(this));
        }
    }
}
