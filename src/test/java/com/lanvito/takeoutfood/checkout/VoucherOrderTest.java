package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.KkMakeOrder;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

/**
 * An e-voucher (KK) order bought on the partner's voucher page waits unsubmitted in the
 * orders tab; from there its checkout screen shows it priced and submits it with Alipay, whose
 * stand-in answers unpaid: the app returns to the orders tab and the order is submitted, unpaid.
 */
public class VoucherOrderTest extends CheckoutTestBase {
    @Test
    public void aVoucherOrderIsSubmittedFromTheOrdersTab() throws Exception {
        String orderNo = buyVouchers();
        KkMakeOrder kk = openFromOrdersTab();
        waitFor("the priced voucher order", () -> text(kk, R.id.tv_pay_total_price).contains("¥90"));
        assertTrue(text(kk, R.id.tv_normal_rest_name).length() > 0);
        idle();
        android.view.View dish = find(kk.findViewById(R.id.rv_normal_dishes), "牛油果虾仁沙拉");
        assertTrue(dish != null && dish.getHeight() > 0);
        assertTrue(find((android.view.View) dish.getParent(), "x2") != null);
        screenshot(kk, "voucher-order");
        waitForAnswers(); // the payment methods come in an answer of their own
        click(kk, R.id.tv_pay);
        waitFor("the payment methods", () -> dialogWith(R.id.paymentLayout) != null);
        pay(kk.getString(R.string.make_order_alipay_option), 1);
        Intent[] next = new Intent[1];
        waitFor("the orders tab", () -> (next[0] = startedOf(MainActivity.class)) != null);
        assertEquals("orderTab", next[0].getStringExtra("TabName"));
        assertEquals(kk.getString(R.string.pay_cancel), lastToast());
        JsonObject o = voucher(orderNo);
        assertEquals(1, Json.integer(o, "isAlreadySubmit", 0));
        assertEquals("Alipay", Json.string(o, "provider"));
        assertEquals("false", Json.string(o, "paid"));
    }

    /** A voucher order already submitted is not checked out again: its screen leaves for the orders tab. */
    @Test
    public void aSubmittedVoucherOrderIsNotCheckedOutAgain() throws Exception {
        String orderNo = buyVouchers();
        voucher(orderNo).addProperty("isAlreadySubmit", 1);
        KkMakeOrder kk = launch(new Intent(app, KkMakeOrder.class).putExtra("orderNo", orderNo));
        Intent[] next = new Intent[1];
        waitFor("the orders tab", () -> (next[0] = startedOf(MainActivity.class)) != null);
        assertEquals("orderTab", next[0].getStringExtra("TabName"));
        assertTrue(kk.isFinishing());
    }

    /**
     * Two vouchers for the salad bar's avocado shrimp salad (45 each) bought on the voucher page the app opens in its
     * web view, handing it its return link; the page ends on that link, which opens the voucher checkout. The order number.
     */
    private String buyVouchers() throws Exception {
        TestLogin.signIn();
        // The home screen's delivery address, whose city the app hands the page.
        com.lanvito.takeoutfood.utils.AppCache.setCurrentLandmark(await(com.lanvito.takeoutfood.api.ApiClient.getInstance().fetchAddressInfo("A1")).data);
        Intent web = new Intent(app, LanvitoWebViewActivity.class).putExtra("intent_is_Entry", 2)
                .putExtra("loadUrl", backend() + "kk/voucher.html?branchId=" + SALAD + "&itemId=3002&count=2");
        LanvitoWebViewActivity page = launch(web);
        android.webkit.WebView view = findWebView(page.getWindow().getDecorView());
        String asked = shadowOf(view).getLastLoadedUrl();
        assertTrue(asked, asked.contains("callbackUrl="));
        String body;
        try (java.io.InputStream in = new java.net.URL(asked + "&login_token=" + java.net.URLEncoder.encode(UserPrefs.getUserToken(), "utf-8")).openStream()) {
            body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("location").getAsString());
        idle();
        Intent checkout = startedOf(KkMakeOrder.class);
        assertTrue(checkout != null);
        return checkout.getStringExtra("orderNo");
    }

    /** From the app's start, the orders tab's only row: the unsubmitted voucher order opens its checkout. */
    private KkMakeOrder openFromOrdersTab() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.rd_order);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("orderTab").getView().findViewById(R.id.rv_new_order);
        waitFor("the voucher order's row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        click(list.getChildAt(0));
        Intent[] next = new Intent[1];
        waitFor("the voucher checkout", () -> (next[0] = startedOf(KkMakeOrder.class)) != null);
        return launch(next[0]);
    }

    private static JsonObject voucher(String orderNo) throws Exception {
        for (JsonObject o : server().store.accountByPhone(TestLogin.PHONE).orders) {
            if (orderNo.equals(Json.string(o, "orderNo"))) return o;
        }
        throw new AssertionError("no voucher order " + orderNo);
    }
}
