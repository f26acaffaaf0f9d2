/*
 * Refills the payment method list of KkMakeOrder from a reply: on errorCode 0 the list is cleared
 * and each returned method is added in order.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PaymentMethodCallback4 extends ResponseObserver<PaymentMethodResp> {
    final KkMakeOrder order;

    PaymentMethodCallback4(KkMakeOrder order, NetErrorListener listener) {
        super(listener);
        this.order = order;
    }

    @Override
    public void onSuccess(PaymentMethodResp resp) {
        if (resp.errorCode == 0) {
            if (order.paymentMethods != null) {
                order.paymentMethods.clear();
            }
            for (PaymentMethod paymentMethod : resp.data) {
                order.paymentMethods.add(paymentMethod);
            }
        }
        // Runs whatever the errorCode, so after a failed reply the choice opens with the list as
        // it stood.
        if (order.isPayOrder) {
            order.choosePayMethod();
        }
    }

}
