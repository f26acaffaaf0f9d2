/*
 * Routes the result of submitting an order. On success it stores the order number, then either
 * goes straight to the orders screen when the total is zero or starts payment for the chosen
 * provider. Alipay and WeChat get the transaction code and order number, and Mastercard gets the
 * whole response data. Error 8003 navigates to orders silently, 8004 and 8005 navigate and show
 * the server message, and any other error only shows the message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.EpiaoOrderSubmitResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class OrderSubmitCallback extends ResponseObserver<EpiaoOrderSubmitResp> {
    final KkMakeOrder order;
    final PaymentMethod method;

    OrderSubmitCallback(KkMakeOrder order, NetErrorListener listener, PaymentMethod method) {
        super(listener);
        this.order = order;
        this.method = method;
    }

    @Override
    public void onSuccess(EpiaoOrderSubmitResp response) {
        int errorCode = response.errorCode;

        if (errorCode == 0) {
            order.orderNo = response.data.orderNo;
            // A zero total skips payment for every provider. A provider other than the three named
            // does nothing after the order number is stored.
            if (order.totalPrice == 0) {
                order.navigateToOrders(response.data.orderNo);
            } else if (method.Provider.equals("Alipay")) {
                MobclickAgent.onEvent(order.getApplicationContext(), "PlaceOrderCreateSuccess", "支付宝");
                order.handleAlipayPay(response.data.transaction.TransactionCode, response.data.orderNo);
            } else if (method.Provider.equals("WeChat")) {
                MobclickAgent.onEvent(order.getApplicationContext(), "PlaceOrderCreateSuccess", "微信");
                order.handleWechatPay(response.data.transaction.TransactionCode, response.data.orderNo);
            } else if (method.Provider.equals("Mastercard")) {
                order.openEpiaoPayPage(response.data);
            }
        } else if (errorCode == 8003) {
            order.navigateToOrders(response.data.orderNo);
        } else {
            // For 8004 and 8005, navigation happens first and then the server message is toasted;
            // these branches read data.orderNo, so they expect data in the error response.
            if (errorCode == 8004 || errorCode == 8005) {
                order.navigateToOrders(response.data.orderNo);
            }
            order.toast(response.message);
        }
    }
}
