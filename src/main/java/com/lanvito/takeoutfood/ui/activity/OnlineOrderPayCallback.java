/*
 * Handles the reply to continuing payment of an online order. On error code "0", it disables the
 * pay button, copies the screen's order number into the reply, and acts according to the provider.
 * Cash reloads the order, Alipay and WeChat start their payments with the transaction code and log
 * an event, Mastercard opens its page, and any other provider shows an order-made message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class OnlineOrderPayCallback extends ResponseObserver<OrderSubmitResp> {

    final OnlineOrderDetail detail;
    final PaymentMethod method;

    OnlineOrderPayCallback(OnlineOrderDetail detail,
                           PaymentMethod method) {
        this.detail = detail;
        this.method = method;
    }

    @Override
    public void onSuccess(OrderSubmitResp data) {
        if (TextUtils.equals(data.errorCode, String.valueOf(0))) {
            // The transaction code is read before the reply's order number is overwritten. It
            // stays null when the reply has no data, and that null is passed on to the Alipay or
            // WeChat call.
            String transactionCode = data.data != null ? data.data.transaction.TransactionCode : null;
            detail.setPayButtonEnabled(false);
            if (data.data != null) {
                data.data.orderNo = detail.orderNo;
            }
            if (method.Provider.equals("Cash")) {
                detail.loadOrderDetail();
            } else if (method.Provider.equals("Alipay")) {
                detail.payByAlipay(transactionCode);
                MobclickAgent.onEvent(detail, "OrderDetail_ContinuePaySuccess", "5");
            } else if (method.Provider.equals("WeChat")) {
                detail.startWechatPay(transactionCode);
                MobclickAgent.onEvent(detail, "OrderDetail_ContinuePaySuccess", "3");
            } else if (method.Provider.equals("Mastercard")) {
                detail.openMasterCardPay(data.data);
            } else {
                detail.tvOrPayment.setText(detail.getString(R.string.pack_order_detail_order_make_succe));
            }
        } else {
            detail.toast(data.message);
        }
    }
}
