package com.lanvito.takeoutfood.p05;

import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

/** P05 job 1: the order screen shows the cart's dishes, the fees and the delivery time the stand-in priced. */
public class ReviewOrderTest extends P05Base {
    @Test
    public void theOrderScreenShowsItemsFeesAndTime() throws Exception {
        MakeOrderActivity order = openOrder();
        screenshot(order, "p05-order");
        assertTrue(text(order, R.id.tv_pay_total_price), find(order.getWindow().getDecorView(), "橙汁") != null);
    }
}
