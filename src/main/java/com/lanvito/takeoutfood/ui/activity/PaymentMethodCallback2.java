/*
 * Refreshes MakePackageActivity's payment methods on errorCode 0 by clearing its list and
 * refilling it from the response in server order, leaving out ID 7. A nonzero code leaves the list
 * as it was. The given NetErrorListener is passed to the base class.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PaymentMethodCallback2 extends ResponseObserver<PaymentMethodResp> {

    final MakePackageActivity activity;

    PaymentMethodCallback2(final MakePackageActivity activity, final NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final PaymentMethodResp resp) {
        if (resp.errorCode == 0) {
            if (activity.paymentMethods != null) {
                activity.paymentMethods.clear();
            }
            for (PaymentMethod pm : resp.data) {
                //排除ID为7的支付方式
                if (pm.ID == 7) {
                    continue;
                }
                activity.paymentMethods.add(pm);
            }
        }
    }
}
