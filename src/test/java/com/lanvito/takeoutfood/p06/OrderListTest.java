package com.lanvito.takeoutfood.p06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** P06 job: the orders tab lists the user's order; tapping it opens the order's detail screen. */
public class OrderListTest extends P06Base {
    @Test
    public void ordersTabListsThePlacedOrderAndOpensIt() throws Exception {
        String orderNo = placeOrder();
        RecyclerView list = orderRows(1);
        // The row shows the restaurant, the dish and the total, with room.
        android.view.View row = list.getChildAt(0);
        for (String shown : new String[] {"阳光沙拉", "牛油果虾仁沙拉", "¥95"}) {
            android.view.View v = find(row, shown);
            assertTrue(shown, v != null && v.getHeight() > 0);
        }
        screenshot(list.getRootView(), "p06-order-list");
        Intent detail = openFirstOrder(list);
        assertEquals(orderNo, detail.getStringExtra("orderNo"));
    }
}
