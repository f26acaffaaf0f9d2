package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.OrderSelectAddressActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.widget.WeatherMapView;

import org.junit.Test;

/**
 * On the map detail: ordering an order on its way again while the home address is in
 * another city, the app asks for the delivery address; the user picks a saved one near the
 * restaurant, and the restaurant opens for the re-order with it, its dishes back in the cart.
 */
public class ChangeAddressTest extends OrdersTestBase {
    /** A paid burger-shop order on its way, its map detail opened from the orders tab with this home address chosen; taps "order again". */
    OrderDetailActivity orderAgainFrom(Address home) throws Exception {
        server().store.accountByPhone("13800138000").orders.get(0).addProperty("placedAt", System.currentTimeMillis() - 20 * 60000L);
        Intent open = openFirstOrder(orderRows(1));
        AppCache.setCurrentLandmark(home);
        // The map's clouds animate for as long as it shows: frames come only as the clock moves on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        OrderDetailActivity detail = launch(open);
        AMap map = ((WeatherMapView) detail.findViewById(R.id.weatherMapView)).getMapview().getMap();
        waitFrames("the order on the map", () -> map.getMapScreenMarkers().size() == 3 && detail.findViewById(R.id.tv_order_again).isShown());
        click(detail, R.id.tv_order_again);
        return detail;
    }

    /** The restaurant page the app opens for the re-order. */
    Intent reorderPage() throws Exception {
        Intent[] next = new Intent[1];
        waitFrames("the restaurant page", () -> (next[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        assertTrue(next[0].getBooleanExtra("ORDER_AGAIN", false));
        assertEquals("10041", next[0].getStringExtra("branchId"));
        // The order's dishes are back in the restaurant's cart at the stand-in, for the re-order.
        assertEquals("4001", Json.string(server().store.accountByPhone("13800138000").carts.get("10041").get(0), "itemId"));
        return next[0];
    }

    @Test
    public void orderAgainToAnotherAddress() throws Exception {
        OrderMapTest.paidOrder();
        Address shanghai = new Address();
        shanghai.apartment = "人民广场";
        shanghai.location = "121.473701,31.230416";
        OrderDetailActivity detail = orderAgainFrom(shanghai);
        Dialog[] ask = new Dialog[1];
        waitFrames("where to deliver", () -> (ask[0] = dialogWith(R.id.tv_ture)) != null);
        click(ask[0].findViewById(R.id.tv_ture));
        Intent[] pick = new Intent[1];
        waitFrames("the address picker", () -> (pick[0] = startedOf(OrderSelectAddressActivity.class)) != null);
        OrderSelectAddressActivity picker = launch(pick[0]);
        RecyclerView rows = picker.findViewById(R.id.rl_address);
        waitFrames("the saved addresses", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.liner_content));
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(pick[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("A1", ((Address) reorderPage().getSerializableExtra("address")).addrId);
    }

    /** When the restaurant delivers to the chosen home address, ordering again asks nothing and keeps the order's address. */
    @Test
    public void noQuestionWhenTheRestaurantDeliversHome() throws Exception {
        OrderMapTest.paidOrder();
        Address home = await(com.lanvito.takeoutfood.api.ApiClient.getInstance().fetchAddressInfo("A1")).data;
        orderAgainFrom(home);
        Intent page = reorderPage();
        assertNull(dialogWith(R.id.tv_ture));
        assertEquals("A1", ((Address) page.getSerializableExtra("address")).addrId);
    }
}
