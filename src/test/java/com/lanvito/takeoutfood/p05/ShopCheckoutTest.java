package com.lanvito.takeoutfood.p05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

/** P05: the online shop's cart checked out from the cart list: the order screen prices it and says when the courier delivers. */
public class ShopCheckoutTest extends P05Base {
    @Test
    public void aShopCartIsPricedWithItsDelivery() throws Exception {
        MakeOrderActivity order = orderScreen("90001", "茉莉花茶", "9003", 1);
        assertTrue(order.findViewById(R.id.item_deliver_time).isShown());
        assertEquals("Delivered within 2 days", text(order, R.id.item_deliver_time));
        screenshot(order, "p05-shop-checkout");
    }
}
