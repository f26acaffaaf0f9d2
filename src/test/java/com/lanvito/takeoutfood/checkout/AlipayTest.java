/*
 * Pays an order with the Alipay option and checks how the app handles an unpaid answer: it shows a
 * pay-cancel toast, opens the orders tab, and leaves payStatus 1 on the order the server keeps.
 * orderNo reads the order number out of the order screen for that last check.
 */
package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

/** Alipay places the order, its stand-in answers unpaid: the app says so and the order waits for payment. */
public class AlipayTest extends CheckoutTestBase {
    @Test
    public void anAlipayOrderStaysUnpaid() throws Exception {
        MakeOrderActivity order = openOrder();
        click(order, R.id.tv_pay);
        android.app.Dialog[] methods = new android.app.Dialog[1];
        waitFor("the payment-method dialog", () -> (methods[0] = dialogWith(R.id.paymentLayout)) != null);
        android.view.View alipay = find(methods[0].getWindow().getDecorView(), order.getString(R.string.make_order_alipay_option));
        // A height above zero shows that the option row is laid out in the dialog, not just
        // present in it.
        assertTrue(alipay != null && alipay.getHeight() > 0);
        screenshot(order, methods[0], "payment-methods");
        pay(order.getString(R.string.make_order_alipay_option), 1);
        Intent[] next = new Intent[1];
        // Each poll moves the clock 300 ms, so that anything the screen schedules after the
        // payment answer can run before MainActivity's intent is looked for.
        waitFor("the orders tab", () -> { advance(300); return (next[0] = startedOf(MainActivity.class)) != null; });
        assertEquals("orderTab", next[0].getStringExtra("TabName"));
        assertEquals(order.getString(R.string.pay_cancel), lastToast());
        assertEquals(1, placed(orderNo(order)).payStatus);
    }

    /** The order number the screen kept from the stand-in's answer. */
    static String orderNo(MakeOrderActivity order) throws Exception {
        // The field is private, so it is read by reflection.
        java.lang.reflect.Field f = MakeOrderActivity.class.getDeclaredField("orderNo");
        f.setAccessible(true);
        return (String) f.get(order);
    }
}
