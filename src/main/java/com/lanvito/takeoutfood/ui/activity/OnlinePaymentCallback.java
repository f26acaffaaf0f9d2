/*
 * Stores the payment methods for OnlineOrderDetail. On errorCode 0 it keeps the full list and
 * rebuilds VippaymentMethods from it without the method whose ID is 7. It then resumes continuePay
 * when isPayOrder is set. A nonzero code toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * 支付方式的请求返回数据，缓存线上支付方法的集合
 *
 */
class OnlinePaymentCallback extends ResponseObserver<PaymentMethodResp> {

    final OnlineOrderDetail activity;

    OnlinePaymentCallback(final OnlineOrderDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final PaymentMethodResp resp) {
        activity.showSuccess();
        if (resp.errorCode == 0) {
            activity.paymentMethods = resp.data;
            //缓存会员支付方式
            if (activity.VippaymentMethods != null) activity.VippaymentMethods.clear();
            if (!LocaleUtils.isEmptyList(resp.data)) {
                for (PaymentMethod pm : resp.data) {
                    if (pm.ID == 7) {
                        continue;
                    }
                    activity.VippaymentMethods.add(pm);
                }
            }
            if (activity.isPayOrder) {
                activity.continuePay();
            }
        } else {
            activity.toast(resp.message);
        }
    }
}
