package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

/** The order screen shows the cart's dishes, the fees and the delivery time, priced by the stand-in. */
public class ReviewOrderTest extends CheckoutTestBase {
    @Test
    public void theOrderScreenShowsItemsFeesAndTime() throws Exception {
        MakeOrderActivity order = openOrder();
        View decor = order.getWindow().getDecorView();
        View salad = find(decor, "牛油果虾仁沙拉");
        assertTrue(salad.getHeight() > 0);
        // the dish's row: its note button, no offer text of a dish not on offer
        View row = (View) salad.getParent().getParent();
        assertTrue(row.findViewById(R.id.tv_memo).isShown() && row.findViewById(R.id.tv_memo).getHeight() > 0);
        assertFalse(row.findViewById(R.id.tv_suspend_info).isShown());
        assertFalse(order.findViewById(R.id.vip_view).isShown());
        assertEquals("x2", ((android.widget.TextView) find((View) find(decor, "橙汁").getParent(), "x2")).getText().toString());
        assertNotNull(find(decor, "配送费"));
        // 45 + 2 x 16 for the dishes, 4 delivery and 1 packing.
        assertTrue(text(order, R.id.tv_pay_total_price), text(order, R.id.tv_pay_total_price).endsWith("¥82"));
        assertTrue(text(order, R.id.item_deliver_time), text(order, R.id.item_deliver_time).contains("30"));
        assertTrue(order.findViewById(R.id.item_deliver_time).isShown() && order.findViewById(R.id.item_deliver_time).getHeight() > 0);
        // the enabled button stands in the theme's colour, under its white label
        View pay = order.findViewById(R.id.tv_pay);
        assertTrue(pay.isEnabled() && pay.isShown() && pay.getHeight() > 0 && "Place order".equals(text(order, R.id.tv_pay)));
        assertEquals(order.getColor(R.color.theme_color), ((android.graphics.drawable.GradientDrawable) pay.getBackground()).getColor().getDefaultColor());
        screenshot(order, "order");
    }
}
