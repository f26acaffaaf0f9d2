package com.lanvito.takeoutfood.p11;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.server.J;
import com.lanvito.takeoutfood.server.Store;
import com.lanvito.takeoutfood.ui.activity.OnlineOrderDetail;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** P11 job 7: an online-shop order's page (as the orders tab opens it), and confirming its receipt. */
public class OnlineOrderTest extends AppTestBase {
    /** A cash order of one jasmine tea to the user's home from the shop, placed at the stand-in through the app's own client. */
    String placeOrder() throws Exception {
        JsonObject food = new JsonObject();
        food.addProperty("itemId", "9003");
        food.addProperty("count", 1);
        JsonArray foods = new JsonArray();
        foods.add(food);
        JsonObject cart = new JsonObject();
        cart.addProperty("branchId", "90001");
        cart.add("foods", foods);
        // The seed user's saved home address, with its recipient, as the checkout sends it.
        JsonObject address = server().store.accountByPhone("13800138000").addresses.get(0);
        JsonObject order = new JsonObject();
        order.add("cart", cart);
        order.add("address", address);
        order.addProperty("provider", "Cash");
        JsonObject body = new JsonObject();
        body.add("order", order);
        Object[] out = new Object[1];
        ApiClient.getInstance().fetchOrderSubmit(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("the order at the stand-in", () -> out[0] != null);
        return ((OrderSubmitResp) out[0]).data.orderNo;
    }

    @Test
    public void confirmingReceiptFinishesTheOrder() throws Exception {
        startApp();
        signIn();
        String orderNo = placeOrder();
        // The page's weather map animates clouds for as long as it shows: frames wait for the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Intent i = new Intent(app, OnlineOrderDetail.class);
        i.putExtra("orderNo", orderNo);
        OnlineOrderDetail detail = launch(i);
        TextView shop = detail.findViewById(R.id.tv_res_name);
        advance(2000);
        idle();
        waitFor("the order from the stand-in", () -> "蓝维严选".contentEquals(shop.getText()));
        assertEquals("蓝维严选", shop.getText().toString());
        click(detail, R.id.confirm_delivery_group);
        Store.Account me = server().store.accountByPhone("13800138000");
        waitFor("the order delivered at the stand-in", () -> J.i(me.orders.get(0), "stage", 0) == 4);
    }
}
