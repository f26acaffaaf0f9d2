/*
 * Loads payment methods for the order detail fragment. On error code 0 it stores the full list in
 * paymentMethods and refills VippaymentMethods with every method whose ID is not 7. Error and
 * failure each call the superclass handler, then show the activity's error view.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PaymentMethodsCallback extends ResponseObserver<PaymentMethodResp> {
    final OrderDetailFragment fragment;

    PaymentMethodsCallback(OrderDetailFragment orderDetailFragment) {
        fragment = orderDetailFragment;
    }

    @Override
    public void onSuccess(PaymentMethodResp resp) {
        // Called before the code check, so the success state shows even when the server returns an
        // error code.
        fragment.SelfshowSuccess();
        if (resp.errorCode == 0) {
            fragment.paymentMethods = resp.data;
            // Clearing before the refill keeps repeated responses from adding duplicate methods.
            if (fragment.VippaymentMethods != null) {
                fragment.VippaymentMethods.clear();
            }
            if (!LocaleUtils.isEmptyList(resp.data)) {
                for (PaymentMethod pm : resp.data
                ) {
                    if (pm.ID != 7) {
                        fragment.VippaymentMethods.add(pm);

                    }
                }
            }
        } else {
            fragment.toast(resp.message);
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        fragment.orderDetailActivity.showError();
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
        fragment.orderDetailActivity.showError();
    }
}
