/*
 * Handles the reply to resubmitting payment on the movies order detail screen. errorCode is a
 * string here, so it is compared to "0", "8004" and "8005" with TextUtils.equals. On success it
 * records the order number and then either starts Alipay or WeChat payment with the transaction
 * code and logs a continue-pay event, or opens the Mastercard flow with the whole response data.
 * On failure, 8004 and 8005 also trigger queryOrder, and every failure toasts the message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.umeng.analytics.MobclickAgent;

class MoviesOrderSubmitCallback extends BaseCallback<OrderSubmitResp> {
    final MoviesOrderDetail detail;
    final PaymentMethod method;

    MoviesOrderSubmitCallback(MoviesOrderDetail detail, PaymentMethod method) {
        this.detail = detail;
        this.method = method;
    }

    @Override
    public void onSuccess(OrderSubmitResp result) {
        // TextUtils.equals accepts null, so a null errorCode simply takes the failure branch.
        if (TextUtils.equals(result.errorCode, String.valueOf(0))) {
            detail.orderNo = result.data.orderNo;
            String transactionCode = result.data.transaction.TransactionCode;
            if (method.Provider.equals("Alipay")) {
                detail.payByAlipay(transactionCode, detail.mOrderNo);
                MobclickAgent.onEvent(detail, "OrderDetail_ContinuePaySuccess", "5");
            } else if (method.Provider.equals("WeChat")) {
                detail.payByWeChat(transactionCode, detail.mOrderNo);
                MobclickAgent.onEvent(detail, "OrderDetail_ContinuePaySuccess", "3");
            } else if (method.Provider.equals("Mastercard")) {
                detail.openMasterCardPay(result.data);
            }
        } else {
            if (TextUtils.equals(result.errorCode, String.valueOf(8004))
                || TextUtils.equals(result.errorCode, String.valueOf(8005))) {
                detail.queryOrder(detail.mOrderNo);
            }
            detail.toast(result.message);
        }
    }
}
