/*
 * Stores the payment methods from a successful reply on the order screen. It also rebuilds
 * VippaymentMethods as the same list without the method whose ID is 7.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.LocaleUtils;

class PaymentMethodObserver extends ResponseObserver<PaymentMethodResp> {
    final MakeOrderActivity activity;

    PaymentMethodObserver(MakeOrderActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PaymentMethodResp response) {
        // A non-zero error code leaves both lists as they were.
        if (response.errorCode == 0) {
            activity.paymentMethods = response.data;
            if (activity.VippaymentMethods != null) {
                activity.VippaymentMethods.clear();
            }
            if (!LocaleUtils.isEmptyList(response.data)) {
                for (PaymentMethod paymentMethod : response.data) {
                    // For methods with IDs 1, 7 and 3, the VIP list ends up holding 1 and 3.
                    if (paymentMethod.ID != 7) {
                        activity.VippaymentMethods.add(paymentMethod);
                    }
                }
            }
        }
    }
}
