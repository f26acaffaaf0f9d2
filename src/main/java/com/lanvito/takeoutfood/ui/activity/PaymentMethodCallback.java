/*
 * Stores the payment methods returned by the server on the order detail activity and rebuilds
 * VippaymentMethods from them. When isPayOrder is set, it then opens the pay dialog; a nonzero
 * error code only toasts the message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PaymentMethodCallback extends ResponseObserver<PaymentMethodResp> {
  final OldOrderDetailActivity activity;

  PaymentMethodCallback(OldOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(PaymentMethodResp result) {
    activity.showSuccess();
    if (result.errorCode == 0) {
      activity.paymentMethods = result.data;
      if (activity.VippaymentMethods != null) {
        activity.VippaymentMethods.clear();
      }
      if (!LocaleUtils.isEmptyList(result.data)) {
        for (PaymentMethod data : result.data) {
          // The method with ID 7 is left out of VippaymentMethods, while paymentMethods keeps the
          // full list.
          if (data.ID != 7) {
            activity.VippaymentMethods.add(data);
          }
        }
      }
      if (activity.isPayOrder) {
        activity.showPayDialog();
      }
    } else {
      activity.toast(result.message);
    }
  }
}
