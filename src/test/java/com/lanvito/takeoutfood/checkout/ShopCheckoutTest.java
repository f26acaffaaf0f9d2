package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

/** The online shop's cart checked out from the cart list: the order screen prices it and says when the courier delivers; a product on sale shows its sale price beside its own struck through. */
public class ShopCheckoutTest extends CheckoutTestBase {
    @Test
    public void aShopCartIsPricedWithItsDelivery() throws Exception {
        MakeOrderActivity order = orderScreen("90001", "茉莉花茶", "9003", 1, "9001", 2);
        assertTrue(order.findViewById(R.id.item_deliver_time).isShown());
        assertEquals("Delivered within 2 days", text(order, R.id.item_deliver_time));
        // Two 每日坚果 (59, on sale at 49): ¥98 beside ¥118 struck through.
        android.view.View row = find(order.findViewById(R.id.rv_normal_dishes), "每日坚果");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        assertEquals("¥98", ((TextView) row.findViewById(R.id.originalPrice)).getText().toString());
        TextView was = row.findViewById(R.id.price);
        assertEquals("¥118", was.getText().toString());
        assertTrue(was.isShown() && was.getWidth() > 0 && (was.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        screenshot(order, "shop-checkout");
    }
}
