/*
 * Handles the continue-payment submit response for the order detail fragment. On error code "0" it
 * disables the pay button and stops polling, then branches on the chosen method's Provider. Cash
 * reloads the order and posts a refresh event. Alipay and WeChat hand the transaction code on and
 * log an analytics event. Any other provider only updates the pay type label. Any other error code
 * shows the server message.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class PayResultCallback extends ResponseObserver<OrderSubmitResp> {
    final OrderDetailFragment fragment;

    final PaymentMethod method;

    PayResultCallback(OrderDetailFragment orderDetailFragment, PaymentMethod paymentMethod) {
        this.fragment = orderDetailFragment;
        this.method = paymentMethod;
    }

    @Override
    public void onSuccess(OrderSubmitResp submitResp) {
        // errorCode is compared as a string against "0".
        if (TextUtils.equals(submitResp.errorCode, String.valueOf(0))) {
            // The code is read before the provider branch, so every successful response must carry
            // data.transaction, Cash included.
            String transactionCode = submitResp.data.transaction.TransactionCode;

            fragment.setPayButtonState(false);
            fragment.stopUpdate();

            // Provider names match exactly and case-sensitively; any other spelling falls through
            // to the final connect-store label.
            if (method.Provider.equals("Cash")) {
                fragment.itemPayType.setValue(fragment.getString(R.string.text_cash));
                fragment.loadOrderDetail();
                fragment.postRefreshEvent();

            } else if (method.Provider.equals("Alipay")) {
                fragment.itemPayType.setValue(fragment.getString(R.string.text_alipay));
                fragment.handlePaymentResult(transactionCode);

                // The same event id is logged with "5" for Alipay and "3" for WeChat, which tells
                // the two providers apart.
                MobclickAgent.onEvent(fragment.getActivity(),
                        "OrderDetail_ContinuePaySuccess", "5");
            } else if (method.Provider.equals("WeChat")) {
                fragment.itemPayType.setValue(fragment.getString(R.string.text_wechat));
                fragment.continuePay(transactionCode);

                MobclickAgent.onEvent(fragment.getActivity(),
                        "OrderDetail_ContinuePaySuccess", "3");
            } else {
                fragment.itemPayType.setValue(fragment.getString(R.string.text_connect_store));
            }

        } else {
            fragment.toast(submitResp.message);
        }
    }
}
