package com.lanvito.takeoutfood.p05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

/** P05 job 1: the order screen shows the cart's dishes, the fees and the delivery time, priced by the stand-in. */
public class ReviewOrderTest extends P05Base {
    @Test
    public void theOrderScreenShowsItemsFeesAndTime() throws Exception {
        MakeOrderActivity order = openOrder();
        View decor = order.getWindow().getDecorView();
        assertNotNull(find(decor, "牛油果虾仁沙拉"));
        assertEquals("x2", ((android.widget.TextView) find((View) find(decor, "橙汁").getParent(), "x2")).getText().toString());
        assertNotNull(find(decor, "配送费"));
        // 45 + 2 x 16 for the dishes, 4 delivery and 1 packing.
        assertTrue(text(order, R.id.tv_pay_total_price), text(order, R.id.tv_pay_total_price).endsWith("¥82"));
        assertTrue(text(order, R.id.item_deliver_time), text(order, R.id.item_deliver_time).contains("30"));
        screenshot(order, "p05-order");
    }
}
