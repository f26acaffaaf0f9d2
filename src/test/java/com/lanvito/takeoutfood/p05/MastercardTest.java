package com.lanvito.takeoutfood.p05;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.OrderSuccessActivity;

import org.junit.Test;

/** P05 job 9: with no card bound, Mastercard opens the card page; once bound, the order is paid on the card payment page. */
public class MastercardTest extends P05Base {
    @Test
    public void aCardIsBoundAndTheOrderPaidWithIt() throws Exception {
        MakeOrderActivity order = openOrder();
        click(order, R.id.tv_pay);
        pay("Mastercard", 1);
        Intent bind = startedOf(LanvitoWebViewActivity.class);
        LanvitoWebViewActivity page = throughPage(bind, "&number=5555444433331111");
        waitFor("the card page to close", page::isFinishing);
        shadowOf(order).receiveResult(bind, shadowOf(page).getResultCode(), null);

        pay("Mastercard", 1);
        Intent[] payPage = new Intent[1];
        waitFor("the card payment page", () -> (payPage[0] = startedOf(LanvitoWebViewActivity.class)) != null);
        LanvitoWebViewActivity paying = throughPage(payPage[0], "");
        waitFor("the payment page to close", paying::isFinishing);
        shadowOf(order).receiveResult(payPage[0], shadowOf(paying).getResultCode(), null);
        Intent success = startedOf(OrderSuccessActivity.class);
        // payStatus 2: paid online.
        assertEquals(2, placed(success.getStringExtra("orderNo")).payStatus);
    }
}
