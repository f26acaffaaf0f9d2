/*
 * Handles the response to a continue-payment request on PackageOrderDetail and starts the flow
 * that matches the chosen payment method's Provider.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class PackageOrderPayCallback  extends ResponseObserver<OrderSubmitResp> {
    final PackageOrderDetail detail;
    final PaymentMethod method;
    PackageOrderPayCallback(final PackageOrderDetail detail, final PaymentMethod method) {
        super();
        this.detail = detail;
        this.method = method;
    }
    @Override
    public void onSuccess(OrderSubmitResp orderSubmitResp) {
        // Here errorCode is compared as text against "0".
        if (TextUtils.equals(orderSubmitResp.errorCode, String.valueOf(0))) {
            // The transaction code is null when data is missing; the Cash branch does not use it.
            final String TransactionCode = orderSubmitResp.data != null
                    ? orderSubmitResp.data.transaction.TransactionCode : null;
            // On success the pay button is disabled before any provider branch runs.
            detail.setPayButtonState(false);
            if (orderSubmitResp.data != null)
                orderSubmitResp.data.orderNo = detail.orderNo;
            // Cash reloads the detail and refreshes the order list. Alipay and WeChat pass the
            // transaction code on and record an analytics event with the values 5 and 3.
            // Mastercard receives the whole data object. Any other provider does nothing further.
            if (method.Provider.equals("Cash")) {   //现金
                detail.loadOrderDetail();
                detail.postRefreshOrderList();
            } else if (method.Provider.equals("Alipay")) { //  支付宝
                detail.payByAlipay(TransactionCode);
                MobclickAgent
                        .onEvent(detail, "OrderDetail_ContinuePaySuccess", "5");
            } else if (method.Provider.equals("WeChat")) {  //  微信
                detail.continuePay(TransactionCode);
                MobclickAgent.onEvent(detail, "OrderDetail_ContinuePaySuccess",
                        "3");
            } else if (method.Provider.equals("Mastercard")) {
                detail.openMasterCardPay(orderSubmitResp.data);
            }
        } else {
            detail.toast(orderSubmitResp.message);
        }
    }
}
