/*
 * Handles the reply to a payment submission for an existing order and dispatches on the chosen
 * PaymentMethod's Provider string. Success means errorCode "0", compared as text; any other code
 * only toasts the message. On success the pay button is disabled and updates stop before the
 * branch, so every provider path starts from that state.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class PaymentResultCallback extends ResponseObserver<OrderSubmitResp> {
    final OldOrderDetailActivity activity;
    final PaymentMethod method;

     PaymentResultCallback(final OldOrderDetailActivity activity, final PaymentMethod method) {
        super();
        this.activity = activity;
        this.method = method;
    }

    @Override
    public void onSuccess(final OrderSubmitResp orderSubmitResp) {
        if (TextUtils.equals(orderSubmitResp.errorCode, String.valueOf(0))) {
            // Data and its transaction may be absent on success, e.g. for cash on delivery.
            final String transactionCode = orderSubmitResp.data != null && orderSubmitResp.data.transaction != null
                    ? orderSubmitResp.data.transaction.TransactionCode : null;
            this.activity.setPayButtonEnabled(false);
            if (orderSubmitResp.data != null) {
                // Overwrites the reply's orderNo with the activity's own, so openMasterCardPay
                // receives the order shown here.
                orderSubmitResp.data.orderNo = this.activity.orderNo;
            }
            this.activity.stopUpdate();

            //支付方式，货到付款
            if (this.method.Provider.equals("Cash")) {
                this.activity.itemPayType.setValue(this.activity.getString(R.string.pay_mode_cod));

                // sourceType 2 leaves for go2MapOrderDetail; any other value, or a null
                // orderDetail, refetches the detail and notifies the order list.
                if (this.activity.orderDetail != null && this.activity.orderDetail.sourceType == 2) {//地图类型
                    this.activity.go2MapOrderDetail(this.activity.orderNo);
                } else {
                    this.activity.fetchOrderDetail();
                    this.activity.notifyOrderListChanged();
                }

            } else if (this.method.Provider.equals("Alipay")) {
                //支付方式，支付宝支付
                this.activity.itemPayType.setValue(this.activity.getString(R.string.alipay_pay));
                // The wallet branches pass transactionCode, which is null when the reply has no
                // data or no transaction; each logs an analytics event with its own label.
                this.activity.payByAlipay(transactionCode);
                MobclickAgent.onEvent(this.activity, "OrderDetail_ContinuePaySuccess", "5");
            } else if (this.method.Provider.equals("WeChat")) {
                //支付方式，微信支付
                this.activity.itemPayType.setValue(this.activity.getString(R.string.wechat_pay));
                this.activity.payByWeChat(transactionCode);
                MobclickAgent.onEvent(this.activity, "OrderDetail_ContinuePaySuccess", "3");
            } else if (this.method.Provider.equals("Mastercard")) {
                // The card branch leaves itemPayType unchanged and passes the whole data object,
                // which may be null.
                this.activity.openMasterCardPay(orderSubmitResp.data);
            } else {
                // Any other provider only relabels the pay type, and no payment flow is started.
                this.activity.itemPayType.setValue(this.activity.getString(R.string.card_payment_str));
            }
        } else {
            this.activity.toast(orderSubmitResp.message);
        }
    }
}
