package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;

import org.junit.Test;

/** The detail screen of a cash order shows its restaurant, delivery address and way of payment from the stand-in. */
public class OrderDetailTest extends OrdersTestBase {
    @Test
    public void detailShowsTheOrder() throws Exception {
        String orderNo = placeOrder();
        Activity detail = launch(openFirstOrder(orderRows(1)));
        waitFor("the order's restaurant", () -> find(detail.getWindow().getDecorView(), "阳光沙拉") != null);
        screenshot(detail, "order-detail");
        assertNotNull(find(detail.getWindow().getDecorView(), "东四十条"));
        // Paid in cash on delivery, as the payment row says.
        android.view.View paid = find(detail.getWindow().getDecorView(), detail.getString(R.string.pay_type_cash));
        assertTrue(paid != null && paid.getHeight() > 0);
        // The tip under the status: the restaurant delivers itself, and the cash to have ready.
        android.view.View tip = find(detail.getWindow().getDecorView(), "商家配送，货到付款，请准备现金¥95");
        assertTrue(tip != null && tip.getHeight() > 0);
        assertEquals(detail.getString(R.string.deliver_by_restaurant), ((android.widget.TextView) detail.findViewById(R.id.iv_deliver_status)).getText().toString());
        // The order's dish, two of them, with its price: in the restaurant's list, with room.
        android.view.View dish = find(detail.getWindow().getDecorView(), "牛油果虾仁沙拉");
        assertTrue(dish != null && dish.getHeight() > 0);
        android.view.ViewGroup row = (android.view.ViewGroup) dish.getParent().getParent();
        assertNotNull(find(row, "x2"));
        assertNotNull(find(row, "¥45"));
        assertEquals(OldOrderDetailActivity.class, detail.getClass());
        assertEquals(orderNo, detail.getIntent().getStringExtra("orderNo"));
    }
}
