package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.widget.WeatherMapView;

import org.junit.Test;

/** An order on its way from a restaurant the platform delivers for shows its rider, restaurant and user on the map. */
public class OrderMapTest extends OrdersTestBase {
    /** An order of the burger shop paid with Alipay (the provider's notice to the stand-in is test-only); its number. */
    static String paidOrder() throws Exception {
        String orderNo = placeOrderAt("10041", "4001", "Alipay");
        assertTrue(com.lanvito.takeoutfood.server.Outside.paid(server().store, orderNo, "Alipay"));
        return orderNo;
    }

    @Test
    public void riderRestaurantAndUserOnTheMap() throws Exception {
        String orderNo = paidOrder();
        // Placed 25 minutes ago: the rider is half way from the restaurant to the user.
        server().store.accountByPhone("13800138000").orders.get(0).addProperty("placedAt", System.currentTimeMillis() - 25 * 60000L);
        Intent open = openFirstOrder(orderRows(1));
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The page's weather map animates clouds for as long as it shows: frames come only as the clock moves on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        OrderDetailActivity detail = launch(open);
        AMap map = ((WeatherMapView) detail.findViewById(R.id.weatherMapView)).getMapview().getMap();
        waitFrames("the rider, restaurant and user markers", () -> map.getMapScreenMarkers().size() == 3);
        waitFrames("the order's stage", () -> find(detail.getWindow().getDecorView(), "骑手配送中") != null);
        screenshot(detail, "order-map");
        assertEquals(orderNo, detail.orderNo);
        // The tip under the order's stage: paid online, its amount.
        android.view.View tip = detail.findViewById(R.id.tv_order_status_tips);
        assertTrue(tip.isShown() && tip.getHeight() > 0);
        assertTrue(((android.widget.TextView) tip).getText().toString().endsWith("已在线支付¥84"));
        // Platform riders deliver this restaurant's orders.
        assertEquals(detail.getString(R.string.deliver_to_status_shanmneg), ((android.widget.TextView) detail.findViewById(R.id.tv_deliver_status)).getText().toString());
        Marker rider = null;
        for (Marker m : map.getMapScreenMarkers()) if ("骑手配送中".equals(m.getTitle())) rider = m;
        assertEquals("距您0.9km", rider.getSnippet());
        // Half way between the restaurant (39.9201, 116.4203) and the user's address (39.9309, 116.4357).
        assertEquals(39.9255, rider.getPosition().latitude, 0.0005);
        assertEquals(116.4280, rider.getPosition().longitude, 0.0005);
    }

    /** Before a rider sets off (the first quarter hour) the map centres on the restaurant, whose marker tells the order's stage; no rider. */
    @Test
    public void noRiderBeforeTheOrderLeaves() throws Exception {
        paidOrder();
        Intent open = openFirstOrder(orderRows(1));
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        OrderDetailActivity detail = launch(open);
        AMap map = ((WeatherMapView) detail.findViewById(R.id.weatherMapView)).getMapview().getMap();
        Marker[] restaurant = new Marker[1];
        waitFrames("the restaurant's marker", () -> {
            for (Marker m : map.getMapScreenMarkers()) if (Math.abs(m.getPosition().latitude - 39.9201) < 0.0001) restaurant[0] = m;
            return restaurant[0] != null;
        });
        // Its info window is open with the order's stage: paid, placed, waiting for the restaurant.
        assertEquals("已下单，等待商家接单", restaurant[0].getTitle());
        for (Marker m : map.getMapScreenMarkers()) assertEquals(null, m.getSnippet());
    }
}
