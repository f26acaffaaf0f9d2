/*
 * Tests choosing a delivery address when ordering again. One placed order is built via
 * OrdersTestBase, and the cached home landmark is moved to Shanghai. The test then opens that
 * order's detail and taps order again. The where-to-deliver dialog's confirm leads to the order
 * address picker. The picked row's result is handed back to the detail screen, which must start
 * the restaurant page flagged as a re-order with address A1.
 */
package com.lanvito.takeoutfood.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.orders.OrdersTestBase;
import com.lanvito.takeoutfood.ui.activity.OrderSelectAddressActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;

import org.junit.Test;

/**
 * For an existing order: ordering again while the home address is in another city, the
 * app asks where to deliver; the user picks a saved address near the restaurant, and the restaurant
 * opens for the re-order with it.
 */
public class OrderAddressTest extends OrdersTestBase {
    @Test
    public void savedAddressIsPickedForOrderingAgain() throws Exception {
        placeOrder();
        Address shanghai = new Address();
        shanghai.apartment = "人民广场";
        shanghai.location = "121.473701,31.230416";
        // Moving the cached landmark to another city than the order's restaurant is the condition
        // this test uses to get the where-to-deliver dialog.
        AppCache.setCurrentLandmark(shanghai); // the home address the user now has chosen
        Activity detail = launch(openFirstOrder(orderRows(1)));
        waitFor("the order's restaurant", () -> find(detail.getWindow().getDecorView(), "阳光沙拉") != null);
        click(detail, R.id.tv_order_again);
        Dialog[] ask = new Dialog[1];
        // Assigning inside the condition keeps the dialog that was found, so it can be
        // screenshotted and clicked without searching again.
        waitFor("where to deliver", () -> (ask[0] = dialogWith(R.id.tv_ture)) != null);
        screenshot(detail, ask[0], "order-again-address");
        click(ask[0].findViewById(R.id.tv_ture));

        Intent[] open = new Intent[1];
        waitFor("the address picker", () -> (open[0] = startedOf(OrderSelectAddressActivity.class)) != null);
        OrderSelectAddressActivity picker = launch(open[0]);
        RecyclerView rows = picker.findViewById(R.id.rl_address);
        waitFor("the saved addresses", () -> rows.getChildCount() > 0);
        // The first row's content area is clicked; the final assertion expects that row to be A1.
        click(rows.getChildAt(0).findViewById(R.id.liner_content));
        assertTrue(picker.isFinishing());
        // The picker's result is passed to the detail screen by hand, simulating the activity
        // result so the detail screen can go on to the restaurant page.
        shadowOf(detail).receiveResult(open[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent[] next = new Intent[1];
        waitFor("the restaurant page", () -> (next[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        // ORDER_AGAIN marks the restaurant page as a re-order rather than a fresh visit.
        assertTrue(next[0].getBooleanExtra("ORDER_AGAIN", false));
        assertEquals("A1", ((Address) next[0].getSerializableExtra("address")).addrId);
    }
}
