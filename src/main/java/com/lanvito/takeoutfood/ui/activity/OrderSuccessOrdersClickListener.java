/*
 * Click listener that posts an OrderListBean for the current order, marked as paid, and then
 * finishes the success screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.OrderListBean;

import org.greenrobot.eventbus.EventBus;

class OrderSuccessOrdersClickListener implements View.OnClickListener {
    final OrderSuccessActivity activity;

    OrderSuccessOrdersClickListener(final OrderSuccessActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {

        final OrderListBean orderListBean = new OrderListBean();
        orderListBean.orderNo = activity.orderNo;
        orderListBean.paySucc = true;
        orderListBean.sourceType = this.activity.sourceType;
        // Sticky posting keeps the event in EventBus, so a subscriber that registers after this
        // activity closes still receives it.
        EventBus.getDefault().postSticky(orderListBean);
        activity.finish();
    }
}
