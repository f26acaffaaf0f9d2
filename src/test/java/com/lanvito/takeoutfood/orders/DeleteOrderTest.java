/*
 * Signs in and builds an order body from nested maps: one item from branch 90001, sent to the
 * first saved address and paid in cash. It submits this through ApiClient and backdates the stored
 * order by 20 minutes. It then taps the row's remove button in the orders list and confirms the
 * dialog. Finally it waits until the server marks the order removed and the list hides.
 */
package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.server.Store;

import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An online-shop order on its way offers "remove" on its row; confirming takes it off the list at the stand-in. */
public class DeleteOrderTest extends OrdersTestBase {
    @Test
    public void removeFromTheList() throws Exception {
        TestLogin.signIn();
        Store.Account me = server().store.accountByPhone("13800138000");
        // LinkedHashMap keeps the keys in insertion order in the serialized JSON.
        Map<String, Object> food = new LinkedHashMap<>();
        food.put("itemId", "9003");
        food.put("count", 1);
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("branchId", "90001");
        cart.put("foods", Collections.singletonList(food));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("cart", cart);
        order.put("address", me.addresses.get(0));
        order.put("provider", "Cash");
        // The body is wrapped under an "order" key and serialized by json() before it is
        // submitted.
        OrderSubmitResp r = await(ApiClient.getInstance().fetchOrderSubmit(json(Collections.singletonMap("order", order))));
        // Placed 20 minutes ago: the shop's parcel is on its way.
        me.orders.get(0).addProperty("placedAt", System.currentTimeMillis() - 20 * 60000L);
        RecyclerView list = orderRows(1);
        // The remove action sits on the row's view with the confirm_delivery id.
        click(list.getChildAt(0).findViewById(R.id.confirm_delivery));
        Dialog[] confirm = new Dialog[1];
        waitFor("the confirmation", () -> (confirm[0] = dialogWith(R.id.dialogRightBtn)) != null);
        click(confirm[0].findViewById(R.id.dialogRightBtn));
        // The flag is read as a string, so only the text "1" counts as removed.
        waitFor("the order removed at the stand-in", () -> "1".equals(Json.string(me.orders.get(0), "removed")));
        // Checks that the removed entry is the order just submitted, not some other stored order.
        assertEquals(r.data.orderNo, Json.string(me.orders.get(0), "orderNo"));
        // With its only order removed, the list is hidden rather than shown empty.
        waitFor("the list gone (no orders)", () -> !list.isShown());
    }
}
