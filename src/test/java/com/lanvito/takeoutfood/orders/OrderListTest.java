package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.R;

import org.junit.Test;

import java.util.List;

/** The orders tab lists the user's order; tapping it opens the order's detail screen. */
public class OrderListTest extends OrdersTestBase {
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
        screenshot(list.getRootView(), "order-list");
        Intent detail = openFirstOrder(list);
        assertEquals(orderNo, detail.getStringExtra("orderNo"));
    }

    /** A shop order placed after the food order was shown comes at the top, after a pull, in the shop's row. */
    @Test
    public void aShopOrderPlacedLaterTopsTheListInTheShopRow() throws Exception {
        placeOrder();
        RecyclerView list = orderRows(1);
        placeOrderAt("90001", "9001,9003", "Cash");
        // Placed 20 minutes ago: the shop's parcel is on its way, so its row offers Remove.
        List<JsonObject> orders = server().store.accountByPhone("13800138000").orders;
        orders.get(orders.size() - 1).addProperty("placedAt", System.currentTimeMillis() - 20 * 60000L);
        View pull = list.getRootView().findViewById(R.id.smart_refresh_layout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 300, e[1], 0));
        }
        waitFor("the two rows", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View top = list.getChildAt(0);
        assertTrue(find(top, "蓝维严选").isShown());
        assertFalse(top.findViewById(R.id.tv_order_again).isShown());
        assertTrue(top.findViewById(R.id.confirm_delivery).isShown());
        assertTrue(top.findViewById(R.id.tv_add_cart).isShown());
        assertTrue(list.getChildAt(1).findViewById(R.id.tv_order_again).isShown());
        // Two 每日坚果 (59, on sale at 49): ¥98 beside ¥118 struck through; two 茉莉花茶 (not on sale): ¥96 alone.
        RecyclerView lines = top.findViewById(R.id.food_rl);
        waitFor("the two lines", () -> lines.getChildCount() == 2);
        View nuts = lines.getChildAt(find(lines.getChildAt(0), "每日坚果") != null ? 0 : 1);
        View tea = lines.getChildAt(nuts == lines.getChildAt(0) ? 1 : 0);
        assertEquals("¥98", ((android.widget.TextView) nuts.findViewById(R.id.price)).getText().toString());
        android.widget.TextView was = nuts.findViewById(R.id.original_price);
        assertEquals("¥118", was.getText().toString());
        assertTrue(was.isShown() && (was.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(find(nuts, "x2").isShown());
        assertEquals("¥96", ((android.widget.TextView) tea.findViewById(R.id.price)).getText().toString());
        assertFalse(tea.findViewById(R.id.original_price).isShown());
        waitFor("the pictures", () -> ((android.widget.ImageView) tea.findViewById(R.id.iv_icon)).getDrawable() != null);
        screenshot(list.getRootView(), "order-list-shop-on-top");
    }
}
