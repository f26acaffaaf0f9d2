package com.lanvito.takeoutfood.orders;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MainActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Signs the seed user in, places a cash order at the stand-in through the app's ApiClient, opens the orders tab. */
public abstract class OrdersTestBase extends AppTestBase {
    static final String SALAD = "10031";

    /** A cash-on-delivery order of one dish of the salad bar to the user's address A1; its order number. */
    protected static String placeOrder() throws Exception {
        return placeOrderAt(SALAD, "3002", "Cash");
    }

    /** From the app's start to the orders tab showing its list. */
    MainActivity openOrdersTab() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.rd_order);
        return main;
    }

    /** The orders tab's list (from the app's start), once it shows n rows. */
    protected RecyclerView orderRows(int n) throws Exception {
        MainActivity main = openOrdersTab();
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("orderTab").getView().findViewById(R.id.rv_new_order);
        waitFor("the order rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return list;
    }

    /** Taps the first order row; the detail screen the app starts for it. */
    protected Intent openFirstOrder(RecyclerView list) throws Exception {
        click(list.getChildAt(0));
        Intent[] next = new Intent[1];
        waitFor("the order detail", () -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                String c = i.getComponent() == null ? "" : i.getComponent().getClassName();
                if (c.endsWith(".OrderDetailActivity") || c.endsWith(".OldOrderDetailActivity")) next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    static okhttp3.RequestBody json(Object o) {
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                new com.google.gson.Gson().toJson(o));
    }

    /** An order of two of each dish (comma-separated ids) of this restaurant to the user's address A1, paid by this provider ("Cash": on delivery); its order number. */
    static String placeOrderAt(String branchId, String itemId, String provider) throws Exception {
        TestLogin.signIn();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerId", com.lanvito.takeoutfood.utils.UserPrefs.getCustomerId());
        m.put("branchId", branchId);
        m.put("type", "0");
        java.util.List<Map<String, Object>> foods = new java.util.ArrayList<>();
        for (String id : itemId.split(",")) {
            Map<String, Object> food = new LinkedHashMap<>();
            food.put("itemId", id);
            food.put("count", 2);
            foods.add(food);
        }
        m.put("food", foods);
        await(ApiClient.getInstance().fetchModifyCart(json(m)));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("cart", Collections.singletonMap("branchId", branchId));
        order.put("address", await(ApiClient.getInstance().fetchAddressInfo("A1")).data);
        order.put("provider", provider);
        order.put("isOnLinePayment", "Cash".equals(provider) ? 1 : 0);
        com.lanvito.takeoutfood.bean.resp.OrderSubmitResp r =
                await(ApiClient.getInstance().fetchOrderSubmit(json(Collections.singletonMap("order", order))));
        if (!"0".equals(r.errorCode)) throw new AssertionError("order refused: " + r.message);
        return r.data.orderNo;
    }

    /** The text of the app's latest toast (its own toast view), or null. */
    static String lastToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.content)).getText().toString();
    }

    /** Waits as waitFor does while the clock moves on frame by frame (screens with the weather map pause the choreographer). */
    static void waitFrames(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitFor(what, () -> {
            advance(16);
            return condition.getAsBoolean();
        });
    }
}
