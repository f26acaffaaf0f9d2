package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.server.Outside;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.OrderSuccessActivity;

import org.junit.Test;

/**
 * With no card bound, Mastercard opens the card page, which binds one; then the card payment
 * page is opened for the order with the method's 2% service charge added. The stand-in's payment page
 * declines; only a test pays, standing for the card partner (its notice to the backend and its page's end).
 */
public class MastercardTest extends CheckoutTestBase {
    @Test
    public void aCardIsBoundAndTheOrderPaidWithIt() throws Exception {
        MakeOrderActivity order = openOrder();
        double total = Double.parseDouble(text(order, R.id.tv_pay_total_price).replaceAll("[^\\d.]", ""));
        Intent payPage = bindAndPay(order);
        Uri asked = Uri.parse(payPage.getStringExtra("loadUrl"));
        assertEquals(Math.round(total * 2) / 100.0, Double.parseDouble(asked.getQueryParameter("master_card_service_charge")), 0.001);
        assertEquals(Math.round(total * 102) / 100.0, Double.parseDouble(asked.getQueryParameter("pay_amount")), 0.001);
        String orderNo = asked.getQueryParameter("orderNo");
        assertTrue(Outside.paid(server().store, orderNo, "Mastercard"));
        LanvitoWebViewActivity paying = endsOn(payPage, asked.getQueryParameter("callbackUrl") + "1");
        waitFor("the payment page to close", paying::isFinishing);
        shadowOf(order).receiveResult(payPage, shadowOf(paying).getResultCode(), null);
        OrderSuccessActivity success = launch(startedOf(OrderSuccessActivity.class));
        screenshot(success, "card-paid");
        // payStatus 2: paid online.
        assertEquals(2, placed(orderNo).payStatus);
    }

    /** The stand-in's card payment page declines: the app says so and opens the orders tab; the order waits for payment. */
    @Test
    public void theCardPageDeclinesAndTheOrderStaysUnpaid() throws Exception {
        MakeOrderActivity order = openOrder();
        Intent payPage = bindAndPay(order);
        LanvitoWebViewActivity paying = throughPage(payPage, "");
        waitFor("the payment page to close", paying::isFinishing);
        assertEquals("The card payment failed", lastToast());
        screenshot(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "card-declined");
        shadowOf(order).receiveResult(payPage, shadowOf(paying).getResultCode(), null);
        Intent[] next = new Intent[1];
        waitFor("the orders tab", () -> (next[0] = startedOf(MainActivity.class)) != null);
        assertEquals("orderTab", next[0].getStringExtra("TabName"));
        assertEquals(1, placed(Uri.parse(payPage.getStringExtra("loadUrl")).getQueryParameter("orderNo")).payStatus);
    }

    /** Mastercard with no card bound: the card page binds one; Mastercard again opens the card payment page. */
    private Intent bindAndPay(MakeOrderActivity order) throws Exception {
        click(order, R.id.tv_pay);
        pay("Mastercard", 1);
        Intent bind = startedOf(LanvitoWebViewActivity.class);
        LanvitoWebViewActivity page = throughPage(bind, "&number=5555444433331111");
        waitFor("the card page to close", page::isFinishing);
        shadowOf(order).receiveResult(bind, shadowOf(page).getResultCode(), null);
        pay("Mastercard", 1);
        Intent[] payPage = new Intent[1];
        waitFor("the card payment page", () -> (payPage[0] = startedOf(LanvitoWebViewActivity.class)) != null);
        return payPage[0];
    }
}
