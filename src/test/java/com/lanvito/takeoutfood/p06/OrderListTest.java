package com.lanvito.takeoutfood.p06;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** P06 job: the orders tab lists the user's order; tapping it opens the order's detail screen. */
public class OrderListTest extends P06Base {
    @Test
    public void ordersTabListsThePlacedOrderAndOpensIt() throws Exception {
        String orderNo = placeOrder();
        RecyclerView list = orderRows(1);
        screenshot(list, "p06-order-list");
        Intent detail = openFirstOrder(list);
        assertEquals(orderNo, detail.getStringExtra("orderNo"));
    }
}
