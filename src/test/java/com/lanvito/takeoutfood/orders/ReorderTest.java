/*
 * Places the salad order, then taps "order again" on its row in the orders tab. The first case
 * expects the restaurant page to start with the salad branch id, the ORDER_AGAIN flag and address
 * A1. The second first gives the ordered dish status 1 in the server's store, so a "No longer
 * sold" dialog appears. Its cancel button starts nothing, and its confirm button opens the
 * restaurant.
 */
package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** "order again" on an order row checks the restaurant and opens it for the re-order with the order's address. */
public class ReorderTest extends OrdersTestBase {
    @Test
    public void orderAgainOpensTheRestaurant() throws Exception {
        placeOrder();
        RecyclerView list = orderRows(1);
        click(list.getChildAt(0).findViewById(R.id.tv_order_again));
        Intent[] next = new Intent[1];
        waitFor("the restaurant page", () -> (next[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        assertEquals(SALAD, next[0].getStringExtra("branchId"));
        assertTrue(next[0].getBooleanExtra("ORDER_AGAIN", false));
        // The address extra is a serialized Address. Its addrId matches the A1 address that
        // placeOrderAt sent with the order.
        assertEquals("A1", ((com.lanvito.takeoutfood.bean.Address) next[0].getSerializableExtra("address")).addrId);
    }

    @Test
    public void aDishNoLongerSoldAsksFirstAndCancelOpensNothing() throws Exception {
        placeOrder();
        server().store.food(server().store.restaurant(SALAD), "3002").addProperty("status", 1);
        RecyclerView list = orderRows(1);
        click(list.getChildAt(0).findViewById(R.id.tv_order_again));
        waitFor("the question", () -> dialogShowing("No longer sold") != null);
        // Cancel is the dialog's left button and confirm its right. Each label is checked against
        // the app's strings before it is tapped.
        android.widget.TextView cancel = dialogShowing("No longer sold").findViewById(R.id.dialogLeftBtn);
        assertEquals(cancel.getContext().getString(R.string.cancel), cancel.getText().toString());
        click(cancel);
        assertEquals(null, startedOf(RestaurantDetailsActivity.class));

        Thread.sleep(2100); // the button keeps one tap in two seconds
        click(list.getChildAt(0).findViewById(R.id.tv_order_again));
        waitFor("the question again", () -> dialogShowing("No longer sold") != null);
        android.widget.TextView go = dialogShowing("No longer sold").findViewById(R.id.dialogRightBtn);
        assertEquals(go.getContext().getString(R.string.confirm), go.getText().toString());
        click(go);
        Intent[] next = new Intent[1];
        waitFor("the restaurant page", () -> (next[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        assertEquals(SALAD, next[0].getStringExtra("branchId"));
    }
}
