/*
 * Handles the reply to submitting a package order. On error code "0", it stores the order number.
 * If nothing is owed, it goes straight to the after-payment screen; otherwise it starts the
 * payment flow of the chosen provider. Error codes 8003, 8004 and 8005 go to the after-payment
 * screen marked as unsuccessful.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class MakePackageOrderCallback extends ResponseObserver<OrderSubmitResp> {

    final MakePackageActivity activity;
    final PaymentMethod method;

    MakePackageOrderCallback(MakePackageActivity activity,
                             NetErrorListener listener,
                             PaymentMethod method) {
        super(listener);
        this.activity = activity;
        this.method = method;
    }

    @Override
    public void onSuccess(OrderSubmitResp data) {
        if (TextUtils.equals("0", data.errorCode)) {
            activity.orderNo = data.data.orderNo;
            // This is an exact float comparison, so only an amount of exactly zero skips the
            // payment providers.
            if (activity.data.paymentAmount == 0f) {
                activity.navigateAfterPayment(data.data.orderNo, true);
            } else {
                // Provider names are matched exactly, including case. An unknown provider does
                // nothing more after the order number has been stored.
                if (method.Provider.equals("Alipay")) {
                    MobclickAgent.onEvent(activity.getApplicationContext(), "PlaceOrderCreateSuccess", "支付宝");
                    activity.onAlipayResult(data.data.transaction.TransactionCode, data.data.orderNo);
                } else if (method.Provider.equals("WeChat")) {
                    MobclickAgent.onEvent(activity.getApplicationContext(), "PlaceOrderCreateSuccess", "微信");
                    activity.onWeChatPayResult(data.data.transaction.TransactionCode, data.data.orderNo);
                } else if (method.Provider.equals("Mastercard")) {
                    activity.openMasterCardPay(data.data);
                }
            }
        } else if (data.errorCode.equals("8003")) {
            activity.navigateAfterPayment(data.data.orderNo, false);
        } else {
            // Any other error code is shown as a toast. Codes 8004 and 8005 also navigate before
            // the toast, while 8003 navigates without showing one.
            if (data.errorCode.equals("8004")
                    || data.errorCode.equals("8005")) {
                activity.navigateAfterPayment(data.data.orderNo, false);
            }
            activity.toast(data.message);
        }
    }
}
