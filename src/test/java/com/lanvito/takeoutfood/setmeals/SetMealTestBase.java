package com.lanvito.takeoutfood.setmeals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;
import com.lanvito.takeoutfood.utils.AppCache;

/** Opens the set-meal screens as the app does after its start. */
abstract class SetMealTestBase extends AppTestBase {

    /** The set-meal list as SetMealListAdapter opens it ("more" of a category). */
    MoreSetMealActivity openMoreSetMeal(String categoryLevelOne) throws Exception {
        startApp();
        Intent i = new Intent(app, MoreSetMealActivity.class);
        i.putExtra("address", AppCache.getCurrentLandmark());
        i.putExtra("categoryLevelOne", categoryLevelOne);
        i.putExtra("fromType", "8");
        MoreSetMealActivity a = launch(i);
        waitFor("the set meals", () -> { advance(300); try { return adapter(a).getItemCount() > 0; } catch (Exception e) { throw new RuntimeException(e); } });
        return a;
    }

    /** Taps the first row of the list and opens what it starts. */
    PackageDetailActivity openFirstDetail(MoreSetMealActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.rest_recyclerview);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1200);
        click(rows.getChildAt(0));
        android.content.Intent next = startedOf(PackageDetailActivity.class);
        assertEquals("M1", next.getStringExtra("setMealId"));
        return launch(next);
    }

    /** The screen's set-meal list adapter (a field the screen keeps to itself). */
    static com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter adapter(MoreSetMealActivity a) throws Exception {
        return (com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter) field(a, "adapter");
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A package order of set meal M1 placed at the stand-in as the checkout places it (Alipay, unpaid); its number. */
    static String placePackageOrder() throws Exception {
        java.util.Map<String, Object> p = new java.util.HashMap<>();
        p.put("setMealId", "M1");
        p.put("branchId", "10011");
        p.put("paymentType", 1);
        p.put("paymentMode", "2");
        p.put("provider", "Alipay");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                com.lanvito.takeoutfood.utils.JsonUtils.toJson2(p));
        Object[] out = new Object[1];
        com.lanvito.takeoutfood.api.ApiClient.getInstance().fetchOrderSubmit2(body).subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("the package order", () -> out[0] != null);
        return ((com.lanvito.takeoutfood.bean.resp.OrderSubmitResp) out[0]).data.orderNo;
    }

    /** A paid package order of the signed-in user, opened as the package orders list's "use now" opens it. */
    com.lanvito.takeoutfood.ui.activity.PackageOrderDetail openPaidPackageOrder() throws Exception {
        startApp();
        com.lanvito.takeoutfood.account.TestLogin.signIn();
        String orderNo = placePackageOrder();
        // Test only: the payment provider's notice that the user paid it.
        assertEquals(true, com.lanvito.takeoutfood.server.Outside.paid(server().store, orderNo, "Alipay"));
        Intent i = new Intent(app, com.lanvito.takeoutfood.ui.activity.PackageOrderDetail.class);
        i.putExtra("orderNo", orderNo);
        return launch(i);
    }
}
