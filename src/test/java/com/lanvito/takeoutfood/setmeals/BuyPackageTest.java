package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.PackageOrderResp;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MakePackageActivity;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;

import org.junit.Test;

/** Buying a set meal places a package order; Alipay's stand-in answers unpaid, so it waits for payment. */
public class BuyPackageTest extends SetMealTestBase {
    @Test
    public void boughtSetMealWaitsForPayment() throws Exception {
        MakePackageActivity buy = checkout();
        // The checkout shows what the set meal costs, with room.
        android.widget.TextView total = (android.widget.TextView) field(buy, "tvTotalPayPrice");
        org.junit.Assert.assertTrue(total.isShown() && total.getHeight() > 0 && total.getText().toString().contains("58"));
        screenshot(buy, "buy");
        pay(buy, buy.getString(R.string.make_order_alipay_option));
        Intent[] next = new Intent[1];
        waitFor("the orders tab", () -> { advance(300); return (next[0] = startedOf(MainActivity.class)) != null; });
        assertEquals("orderTab", next[0].getStringExtra("TabName"));
        String orderNo = (String) field(buy, "orderNo");
        assertNotNull(orderNo);
        PackageOrderResp[] placed = new PackageOrderResp[1];
        ApiClient.getInstance().fetchPackageOrder(orderNo).subscribe(r -> placed[0] = r, e -> { });
        waitFor("the placed order", () -> placed[0] != null);
        assertEquals("M1", placed[0].data.setMeal.setMealId);
        assertEquals("待支付", placed[0].data.orderStatusStr);
    }

    /** Mastercard: the card page binds a card and the card payment page (it declines) both return to the app through their lanvito:// links. */
    @Test
    public void theCardPagesComeBackToTheApp() throws Exception {
        MakePackageActivity buy = checkout();
        pay(buy, "Mastercard");
        Intent bind = startedOf(com.lanvito.takeoutfood.ui.LanvitoWebViewActivity.class);
        com.lanvito.takeoutfood.ui.LanvitoWebViewActivity page = throughPage(bind, "&number=5555444433331111");
        waitFor("the card page to close", page::isFinishing);
        shadowOf(buy).receiveResult(bind, shadowOf(page).getResultCode(), null);
        pay(buy, "Mastercard");
        Intent[] next = new Intent[1];
        waitFor("the card payment page", () -> (next[0] = startedOf(com.lanvito.takeoutfood.ui.LanvitoWebViewActivity.class)) != null);
        Intent payPage = next[0];
        com.lanvito.takeoutfood.ui.LanvitoWebViewActivity paying = throughPage(payPage, "");
        waitFor("the card payment page to close", paying::isFinishing);
        shadowOf(buy).receiveResult(payPage, shadowOf(paying).getResultCode(), null);
        waitFor("the orders tab", () -> { advance(300); return (next[0] = startedOf(MainActivity.class)) != null; });
        assertEquals("orderTab", next[0].getStringExtra("TabName"));
    }

    /** The set meal's checkout, signed in, delivering to the saved address A1, its payment methods loaded. */
    private MakePackageActivity checkout() throws Exception {
        PackageDetailActivity detail = openFirstDetail(openMoreSetMeal("sm1"));
        TestLogin.signIn();
        // The home screen's address: the user's saved address A1 (its recipients are offered), as picked there.
        com.lanvito.takeoutfood.bean.Address[] a1 = new com.lanvito.takeoutfood.bean.Address[1];
        ApiClient.getInstance().fetchAddressInfo("A1").subscribe(r -> a1[0] = r.data, e -> { });
        waitFor("address A1", () -> a1[0] != null);
        com.lanvito.takeoutfood.utils.AppCache.setCurrentLandmark(a1[0]);
        waitFor("the set meal's page", () -> detail.findViewById(R.id.go_order).isShown());
        click(detail, R.id.go_order);
        Intent[] next = new Intent[1];
        waitFor("the checkout", () -> (next[0] = startedOf(MakePackageActivity.class)) != null);
        MakePackageActivity buy = launch(next[0]);
        waitFor("the recipient and payment methods", () -> { try {
            return field(buy, "recipient") != null && field(buy, "paymentMethods") != null && field(buy, "data") != null;
        } catch (Exception e) { throw new RuntimeException(e); } });
        waitForAnswers(); // paymentMethods starts as an empty list: "pay" before its answer only fetches it
        return buy;
    }

    /** The checkout bar's pay button, then the payment method with this title. */
    private void pay(MakePackageActivity buy, String method) throws Exception {
        click(buy, R.id.tv_pay);
        View[] found = new View[1];
        waitFor("the row " + method, () -> payDialog() != null
                && (found[0] = find(payDialog().getWindow().getDecorView(), method)) != null);
        View row = found[0];
        while (row.getId() != R.id.paymentLayout) row = (View) row.getParent();
        click(row);
    }

    /** The showing payment-method dialog, or null while none shows. */
    static android.app.Dialog payDialog() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rv_pay_lib_payment_method) != null) return d;
        }
        return null;
    }
}
