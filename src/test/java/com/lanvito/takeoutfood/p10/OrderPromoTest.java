package com.lanvito.takeoutfood.p10;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.p08.TestLogin;
import com.lanvito.takeoutfood.ui.activity.ChoosePromoActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** P10 job 4: on the order screen the user picks one of the coupons the stand-in offers for the order. */
public class OrderPromoTest extends AppTestBase {
    static final String SALAD = "10031";

    /** Signed in, a salad-bar cart at the stand-in, "go pay" on the cart list: the order screen. */
    MakeOrderActivity openOrder() throws Exception {
        TestLogin.signIn();
        com.lanvito.takeoutfood.utils.AppCache.setCurrentLandmark(await(ApiClient.getInstance().fetchAddressInfo("A1")).data);
        cart("2", null, 0);
        cart("0", "3002", 1);
        cart("0", "3003", 2);
        MyCartActivity list = launch(new Intent(app, MyCartActivity.class));
        View[] pay = new View[1];
        waitFor("the cart list", () -> (pay[0] = list.findViewById(R.id.tv_go_2pay)) != null && pay[0].isShown());
        click(pay[0]);
        MakeOrderActivity order = follow(MakeOrderActivity.class);
        waitFor("the priced order", () -> ((TextView) order.findViewById(R.id.tv_pay_total_price)).getText().toString().contains("¥"));
        return order;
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

    @Test
    public void aCouponPickedForTheOrderGoesBack() throws Exception {
        MakeOrderActivity order = openOrder();
        View promos = order.findViewById(R.id.linear_normal_promo_activities);
        waitFor("the promotion row", promos::isShown);
        click(promos);
        ChoosePromoActivity choose = follow(ChoosePromoActivity.class);
        LinearLayout content = choose.findViewById(R.id.linear_promo_content);
        waitFor("the usable coupons", () -> content.getChildCount() > 0);
        screenshot(choose, "p10-choose-promo");
        click(content.getChildAt(0));
        waitFor("the pick returned", choose::isFinishing);
        assertEquals(103, shadowOf(choose).getResultCode());
        List<?> picked = (List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("promoIds");
        assertEquals(1, picked.size());
    }
}
