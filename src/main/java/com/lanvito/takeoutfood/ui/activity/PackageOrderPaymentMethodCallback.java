/*
 * Fills PackageOrderDetail's payment methods from the server and, when the screen is in pay mode,
 * opens the method picker.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PackageOrderPaymentMethodCallback extends ResponseObserver<PaymentMethodResp> {
    final PackageOrderDetail detail;
    PackageOrderPaymentMethodCallback(final PackageOrderDetail detail) {
        super();
        this.detail = detail;
    }
    @Override
    public void onSuccess(PaymentMethodResp paymentMethodResp) {
        if (paymentMethodResp.errorCode == 0) {
            if (!LocaleUtils.isEmptyList(paymentMethodResp.data)) {
                // The existing list is cleared only when the response has entries, so an empty
                // response keeps the previous methods.
                if (detail.paymentMethods != null) detail.paymentMethods.clear();
                for (PaymentMethod paymentMethod : paymentMethodResp.data) {
                    // Methods with ID 7 are skipped.
                    if (paymentMethod.ID == 7)
                        continue;
                    detail.paymentMethods.add(paymentMethod);
                }
            }
            // The picker opens on any errorCode 0 response, even when the list came back empty.
            if (detail.isPayOrder) {
                detail.showPayMethodDialog();
            }
        }
    }
}
