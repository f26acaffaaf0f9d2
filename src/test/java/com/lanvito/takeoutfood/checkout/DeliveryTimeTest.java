/*
 * Fetches the salad branch's delivery slots directly, then opens the order screen's delivery-time
 * picker, accepts the order-ahead offer and commits the picker's selection. It checks that both
 * the label and the placed order carry the first date's first slot.
 */
package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.DeliveryTimeResp;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.OrderSuccessActivity;

import org.junit.Test;

/** A delivery time chosen from the stand-in's slots is shown and sent with the order. */
public class DeliveryTimeTest extends CheckoutTestBase {
    @Test
    public void aChosenSlotIsShownAndOrdered() throws Exception {
        MakeOrderActivity order = openOrder();
        DeliveryTimeResp slots = await(ApiClient.getInstance().fetchDeliveryTime(SALAD, "0", "116.435691,39.930876"));
        DeliveryTimeResp.DataTime first = slots.data.get(0);
        click(order, R.id.rel_deliver_time);
        // The first dialog after the tap on the row must be the order-ahead offer, whose button
        // reads the app's confirm string.
        android.widget.TextView preOrder = latestDialog().findViewById(R.id.tv_ensure); // the offer to order ahead
        assertEquals(order.getString(R.string.confirm), preOrder.getText().toString());
        click(preOrder);
        click(order.getWindow().getDecorView().findViewById(R.id.btn_commit));
        String label = text(order, R.id.item_deliver_time);
        assertTrue(label, label.contains(first.time.get(0)));
        screenshot(order, "delivery-time");
        click(order, R.id.tv_pay);
        pay(order.getString(R.string.order_label_cash_on_delivery), 2);
        Intent[] next = new Intent[1];
        waitFor("the success screen", () -> (next[0] = startedOf(OrderSuccessActivity.class)) != null);
        // The order keeps the slot as the date, a single space, then the time, which the picker's
        // committed default must match.
        assertEquals(first.date + " " + first.time.get(0), placed(next[0].getStringExtra("orderNo")).preOrderTime);
    }
}
