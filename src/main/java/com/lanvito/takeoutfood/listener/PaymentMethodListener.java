/*
 * Callback receiving the PaymentMethod the user selects.
 */
package com.lanvito.takeoutfood.listener;

import com.lanvito.takeoutfood.bean.PaymentMethod;

public interface PaymentMethodListener {
    void onPaymentSelected(PaymentMethod paymentMethod);
}
