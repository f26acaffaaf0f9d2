package com.lanvito.takeoutfood.checkout;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reaches the order screen as a user does: signed in, a cart at the stand-in, "go pay" on the cart list. */
public abstract class CheckoutTestBase extends AppTestBase {
    static final String SALAD = "10031";

    protected MakeOrderActivity openOrder() throws Exception {
        return openOrder(1);
    }

    /** The cart holds this many avocado salads (45 each) and two orange juices; the saved address confirmed in the screen's pop-up. */
    protected MakeOrderActivity openOrder(int salads) throws Exception {
        return confirmAddress(orderScreen(salads));
    }

    /** The saved address confirmed in the order screen's pop-up. */
    protected static MakeOrderActivity confirmAddress(MakeOrderActivity order) throws Exception {
        waitFor("the address popup", () -> inWindows(R.id.li_add_order) != null);
        click(inWindows(R.id.li_add_order));
        waitForAnswers();
        return order;
    }

    /** The order screen as it opens, its address pop-up not yet answered. */
    protected MakeOrderActivity orderScreen(int salads) throws Exception {
        return orderScreen(SALAD, "橙汁", "3002", salads, "3003", 2);
    }

    /** The order screen of a cart of this restaurant holding these dishes (item id, count, ...), whose row on the cart list shows this dish. */
    protected MakeOrderActivity orderScreen(String branchId, String shown, Object... dishes) throws Exception {
        TestLogin.signIn();
        // The home screen's delivery address: the user's saved address A1, as picked there.
        com.lanvito.takeoutfood.utils.AppCache.setCurrentLandmark(await(ApiClient.getInstance().fetchAddressInfo("A1")).data);
        cart(branchId, "2", null, 0);
        for (int i = 0; i < dishes.length; i += 2) cart(branchId, "0", (String) dishes[i], (Integer) dishes[i + 1]);
        MyCartActivity list = launch(new Intent(app, MyCartActivity.class));
        waitForAnswers(); // the cart list loads twice (on create and on resume): a later load redraws the rows
        View[] pay = new View[1];
        waitFor("the cart list", () -> (pay[0] = list.findViewById(R.id.tv_go_2pay)) != null && pay[0].isShown()
                && find(list.getWindow().getDecorView(), shown) != null);
        click(pay[0]);
        Intent[] next = new Intent[1];
        waitFor("the order screen", () -> (next[0] = startedOf(MakeOrderActivity.class)) != null);
        MakeOrderActivity order = launch(next[0]);
        try {
            waitFor("the priced order", () -> text(order, R.id.tv_pay_total_price).contains("¥"));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the pay bar shows '" + text(order, R.id.tv_pay_total_price) + "', toast " + lastToast());
        }
        waitForAnswers(); // the payment methods come in an answer of their own; "pay" before them only fetches them
        return order;
    }

    /** Taps a row of the payment-method dialog by the title it shows (Cash asks for a second tap). */
    static void pay(String title, int taps) throws Exception {
        android.app.Dialog[] shown = new android.app.Dialog[1];
        waitFor("the payment-method dialog", () -> (shown[0] = dialogWith(R.id.paymentLayout)) != null);
        android.app.Dialog d = shown[0];
        for (int i = 0; i < taps; i++) {
            View[] row = new View[1];
            waitFor("the payment row " + title, () -> (row[0] = find(d.getWindow().getDecorView(), title)) != null);
            View item = row[0];
            while (item.getId() != R.id.paymentLayout) item = (View) item.getParent();
            click(item);
        }
    }

    /** The text of the app's latest toast (ToastUtils shows it in its own view). */
    protected static String lastToast() {
        if (org.robolectric.shadows.ShadowToast.getLatestToast() == null) return null;
        return ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString();
    }

    /** The order as the stand-in keeps it (its detail page's answer). */
    protected static com.lanvito.takeoutfood.bean.resp.OrderDetailResp.Data placed(String orderNo) throws Exception {
        return await(ApiClient.getInstance().fetchOrderDetail(orderNo)).data;
    }

    /** Cash on delivery from the order screen; the order number the success screen is opened with. */
    protected String payCash(MakeOrderActivity order) throws Exception {
        click(order, R.id.tv_pay);
        pay(order.getString(R.string.order_label_cash_on_delivery), 2);
        Intent[] next = new Intent[1];
        waitFor("the success screen", () -> (next[0] = startedOf(com.lanvito.takeoutfood.ui.activity.OrderSuccessActivity.class)) != null);
        return next[0].getStringExtra("orderNo");
    }

    /** Changes the signed-in user's cart of the salad bar at the stand-in, as CartView sends it (type 0 set, 2 clear). */
    static void cart(String type, String itemId, int count) throws Exception {
        cart(SALAD, type, itemId, count);
    }

    static void cart(String branchId, String type, String itemId, int count) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerId", com.lanvito.takeoutfood.utils.UserPrefs.getCustomerId());
        m.put("branchId", branchId);
        m.put("type", type);
        if (itemId != null) {
            Map<String, Object> food = new LinkedHashMap<>();
            food.put("itemId", itemId);
            food.put("count", count);
            m.put("food", java.util.Collections.singletonList(food));
        }
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                new com.google.gson.Gson().toJson(m));
        await(ApiClient.getInstance().fetchModifyCart(body));
    }

    protected static String text(android.app.Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }
}
