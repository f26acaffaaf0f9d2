/*
 * Refills MoviesOrderDetail's payment-method list from the server reply. On error code 0 the
 * existing list is cleared and each returned method is appended in order. Whatever the code, if
 * isPayOrder is set the method chooser is opened, using the previous list when the reply failed.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PaymentMethodCallback3 extends ResponseObserver<PaymentMethodResp> {
    final MoviesOrderDetail activity;

    PaymentMethodCallback3(MoviesOrderDetail moviesOrderDetail, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = moviesOrderDetail;
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onSuccess(PaymentMethodResp paymentMethodResp) {
        if (paymentMethodResp.errorCode == 0) {
            if (this.activity.paymentMethods != null) {
                this.activity.paymentMethods.clear();
            }
            for (PaymentMethod paymentMethod : paymentMethodResp.data) {
                this.activity.paymentMethods.add(paymentMethod);
            }
        }
        if (this.activity.isPayOrder) {
            this.activity.choosePayMethod();
        }
    }
}
