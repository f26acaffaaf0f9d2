/*
 * Places a cash-on-delivery order from the order screen. The main screen is started on its orders
 * tab, the success screen is started after it, and the order screen finishes. The order number
 * from the success screen's intent is looked up among placed orders to check its payment flag and
 * branch. The success screen is then shown, and its see-order button closes it.
 */
package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.OrderSuccessActivity;

import org.junit.Test;

/** Cash on delivery places the order at the stand-in; the orders tab and the success screen follow. */
public class PlaceOrderTest extends CheckoutTestBase {
    @Test
    public void cashOrderIsPlacedAndConfirmed() throws Exception {
        MakeOrderActivity order = openOrder();
        click(order, R.id.tv_pay);
        pay(order.getString(R.string.order_label_cash_on_delivery), 2);
        // This is an array rather than a plain local so the waiting lambda can store what it
        // finds: index 0 holds the main screen's intent and index 1 the success screen's.
        Intent[] next = new Intent[2];
        // The success screen is started last, over the orders tab.
        waitFor("the success screen", () -> (next[1] = startedOf(OrderSuccessActivity.class)) != null);
        next[0] = startedOf(MainActivity.class);
        assertEquals("orderTab", next[0].getStringExtra("TabName"));
        String orderNo = next[1].getStringExtra("orderNo");
        OrderDetailResp.Data placed = placed(orderNo);
        assertEquals(1, placed.isOnLinePayment);
        assertEquals(SALAD, placed.branchId);
        assertTrue(order.isFinishing());
        OrderSuccessActivity success = launch(next[1]);
        idle();
        android.view.View words = find(success.getWindow().getDecorView(), "your order has been placed");
        assertTrue(words != null && words.getHeight() > 0);
        assertTrue(success.findViewById(R.id.btn_see_order).isShown() && success.findViewById(R.id.btn_see_order).getHeight() > 0);
        screenshot(success, "order-success");
        click(success, R.id.btn_see_order);
        assertTrue(success.isFinishing());
    }
}
