/*
 * On dialog dismiss, sets isMore back to false on each method so an expanded Cash row starts
 * collapsed next time. Each element must be a PaymentMethod, or the cast throws.
 */
package com.lanvito.takeoutfood.utils;

import android.content.DialogInterface;

import com.lanvito.takeoutfood.bean.PaymentMethod;

import java.util.List;

class PaymentMethodDismissListener implements DialogInterface.OnDismissListener {
  final List paymentMethods;

  PaymentMethodDismissListener(List paymentMethods) {
    this.paymentMethods = paymentMethods;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    if (!LocaleUtils.isEmptyList(paymentMethods)) {
      for (Object paymentMethod : paymentMethods) {
        ((PaymentMethod) paymentMethod).isMore = false;
      }
    }
  }
}
