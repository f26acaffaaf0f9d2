package com.lanvito.takeoutfood.p06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.server.PaymentHandler;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.OrderSelectAddressActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;

import org.junit.Test;

/**
 * P06 job 8 on the map detail: ordering an order on its way again while the home address is in
 * another city, the app asks for the delivery address; the user picks a saved one near the
 * restaurant, and the restaurant opens for the re-order with it, its dishes back in the cart.
 */
public class ChangeAddressTest extends P06Base {
    @Test
    public void orderAgainToAnotherAddress() throws Exception {
        String orderNo = placeOrderAt("10041", "4001", "Alipay");
        assertTrue(PaymentHandler.notifyPaid(server().store, orderNo, "Alipay")); // test-only: the provider's notice
        server().store.accountByPhone("13800138000").orders.get(0).addProperty("placedAt", System.currentTimeMillis() - 20 * 60000L);
        Intent open = openFirstOrder(orderRows(1));
        Address shanghai = new Address();
        shanghai.apartment = "人民广场";
        shanghai.location = "121.473701,31.230416";
        AppCache.setCurrentLandmark(shanghai); // the home address the user has since chosen
        // The map's clouds animate for as long as it shows: frames come only as the clock moves on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        OrderDetailActivity detail = launch(open);
        com.amap.api.maps.AMap map = ((com.lanvito.takeoutfood.widget.WeatherMapView) detail.findViewById(R.id.weatherMapView)).getMapview().getMap();
        waitFor("the order on the map", () -> {
            advance(16);
            return map.getMapScreenMarkers().size() == 3 && detail.findViewById(R.id.tv_order_again).isShown();
        });
        click(detail, R.id.tv_order_again);
        Dialog[] ask = new Dialog[1];
        waitFor("where to deliver", () -> {
            advance(16);
            return (ask[0] = dialogWith(R.id.tv_ture)) != null;
        });
        click(ask[0].findViewById(R.id.tv_ture));
        Intent[] pick = new Intent[1];
        waitFor("the address picker", () -> {
            advance(16);
            return (pick[0] = startedOf(OrderSelectAddressActivity.class)) != null;
        });
        OrderSelectAddressActivity picker = launch(pick[0]);
        RecyclerView rows = picker.findViewById(R.id.rl_address);
        waitFor("the saved addresses", () -> {
            advance(16);
            return rows.getChildCount() > 0;
        });
        click(rows.getChildAt(0).findViewById(R.id.liner_content));
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(pick[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent[] next = new Intent[1];
        waitFor("the restaurant page", () -> {
            advance(16);
            return (next[0] = startedOf(RestaurantDetailsActivity.class)) != null;
        });
        assertTrue(next[0].getBooleanExtra("ORDER_AGAIN", false));
        assertEquals("10041", next[0].getStringExtra("branchId"));
        assertEquals("A1", ((Address) next[0].getSerializableExtra("address")).addrId);
        // The order's dishes are back in the restaurant's cart at the stand-in, for the re-order.
        assertEquals("4001", com.lanvito.takeoutfood.server.J.s(server().store.accountByPhone("13800138000").carts.get("10041").get(0), "itemId"));
    }
}
