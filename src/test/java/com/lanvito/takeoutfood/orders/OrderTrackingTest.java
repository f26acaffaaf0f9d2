/*
 * Places a cash order, starts the app, then opens the tracking screen directly with the order
 * number as its "orderNo" extra, and waits until the timeline shows the order's
 * waiting-for-the-restaurant stage with a nonzero height.
 */
package com.lanvito.takeoutfood.orders;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.OrderTrackingActivity;

import org.junit.Test;

/** The tracking screen shows the order's delivery timeline from the stand-in. */
public class OrderTrackingTest extends OrdersTestBase {
    @Test
    public void timelineShowsTheOrdersStage() throws Exception {
        String orderNo = placeOrder();
        startApp();
        OrderTrackingActivity tracking = launch(new Intent(app, OrderTrackingActivity.class).putExtra("orderNo", orderNo));
        waitFor("the timeline", () -> find(tracking.getWindow().getDecorView(), "等待商家接单") != null);
        android.view.View stage = find(tracking.getWindow().getDecorView(), "等待商家接单");
        org.junit.Assert.assertTrue(stage.getHeight() > 0);
        screenshot(tracking, "order-tracking");
    }
}
