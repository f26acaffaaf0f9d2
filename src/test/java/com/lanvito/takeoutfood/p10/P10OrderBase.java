package com.lanvito.takeoutfood.p10;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.p08.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Reaches the order screen as a user does: signed in, a salad-bar cart at the stand-in, "go pay" on the cart list. */
abstract class P10OrderBase extends AppTestBase {
    static final String SALAD = "10031";

    /** Signed in, a salad-bar cart at the stand-in, "go pay" on the cart list: the order screen. */
    MakeOrderActivity openOrder() throws Exception {
        return openOrder(1);
    }

    /** The cart holds this many avocado salads (45 each) and two orange juices. */
    MakeOrderActivity openOrder(int salads) throws Exception {
        TestLogin.signIn();
        com.lanvito.takeoutfood.utils.AppCache.setCurrentLandmark(await(ApiClient.getInstance().fetchAddressInfo("A1")).data);
        cart("2", null, 0);
        cart("0", "3002", salads);
        cart("0", "3003", 2);
        MyCartActivity list = launch(new Intent(app, MyCartActivity.class));
        View[] pay = new View[1];
        waitFor("the cart list", () -> (pay[0] = list.findViewById(R.id.tv_go_2pay)) != null && pay[0].isShown()
                && shows(list.getWindow().getDecorView(), "橙汁"));
        click(pay[0]);
        Intent[] next = new Intent[1];
        waitFor("the order screen", () -> (next[0] = startedOf(MakeOrderActivity.class)) != null);
        MakeOrderActivity order = launch(next[0]);
        waitFor("the priced order", () -> ((TextView) order.findViewById(R.id.tv_pay_total_price)).getText().toString().contains("¥"));
        return order;
    }

    static boolean shows(View v, String s) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    static void cart(String type, String itemId, int count) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerId", com.lanvito.takeoutfood.utils.UserPrefs.getCustomerId());
        m.put("branchId", SALAD);
        m.put("type", type);
        if (itemId != null) {
            Map<String, Object> food = new LinkedHashMap<>();
            food.put("itemId", itemId);
            food.put("count", count);
            m.put("food", java.util.Collections.singletonList(food));
        }
        await(ApiClient.getInstance().fetchModifyCart(okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"), new com.google.gson.Gson().toJson(m))));
    }

    static <T> T await(io.reactivex.Observable<T> call) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        call.subscribe(out::set, out::set);
        waitFor("the stand-in", () -> out.get() != null);
        if (out.get() instanceof Throwable) throw new AssertionError("request failed", (Throwable) out.get());
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }
}
