package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;

import org.junit.Test;

/** An order waiting for online payment shows its 10-minute countdown and pays again from its detail screen. */
public class PayUnpaidOrderTest extends OrdersTestBase {
    /** From the orders tab to the unpaid order's detail, its countdown running. */
    OldOrderDetailActivity openUnpaid() throws Exception {
        OldOrderDetailActivity detail = launch(openFirstOrder(orderRows(1)));
        TextView left = detail.findViewById(R.id.top_tv_count_down_timer);
        // The countdown ticks on a main-thread timer: the clock has to move for it.
        waitFor("the countdown", () -> {
            advance(100);
            return left.isShown() && left.getText().toString().matches(".*0\\d:\\d\\d");
        });
        assertTrue(left.getHeight() > 0 && detail.findViewById(R.id.top_tv_go_on_pay).getHeight() > 0);
        return detail;
    }

    /** Taps "pay now" (the first tap fetches the methods) and taps this method's row in the dialog (cash asks twice). */
    void payWith(OldOrderDetailActivity detail, int method, int taps) throws Exception {
        Dialog[] d = new Dialog[1];
        waitFor("the payment methods", () -> {
            if ((d[0] = dialogWith(R.id.rv_pay_lib_payment_method)) == null) click(detail, R.id.top_tv_go_on_pay);
            return d[0] != null;
        });
        for (int i = 0; i < taps; i++) {
            View[] row = new View[1];
            waitFor("the method's row", () -> (row[0] = find(d[0].getWindow().getDecorView(), detail.getString(method))) != null);
            View item = row[0];
            while (item.getId() != R.id.paymentLayout) item = (View) item.getParent();
            click(item);
        }
    }

    int payStatus(String orderNo) throws Exception {
        return await(ApiClient.getInstance().fetchOrderDetail(orderNo)).data.payStatus;
    }

    @Test
    public void alipayAnswersUnpaidAndTheCountdownGoesOn() throws Exception {
        String orderNo = placeOrderAt(SALAD, "3002", "Alipay");
        OldOrderDetailActivity detail = openUnpaid();
        assertEquals(detail.getString(R.string.order_status_waiting_pay), ((TextView) detail.findViewById(R.id.title)).getText().toString());
        payWith(detail, R.string.make_order_alipay_option, 1);
        // The Alipay stand-in answers cancelled: the app says the payment failed, the order still waits for it.
        waitFor("Alipay's answer", () -> detail.getString(R.string.pay_failed).equals(lastToast()));
        assertEquals(1, payStatus(orderNo));
        assertTrue(detail.findViewById(R.id.top_tv_go_on_pay).isShown());
        screenshot(detail, "pay-unpaid");
    }

    /** Choosing to pay on delivery puts the order on its way, and the map detail takes over. */
    @Test
    public void payingOnDeliverySendsTheOrderOnItsWay() throws Exception {
        String orderNo = placeOrderAt(SALAD, "3002", "Alipay");
        OldOrderDetailActivity detail = openUnpaid();
        payWith(detail, R.string.order_label_cash_on_delivery, 2);
        Intent[] next = new Intent[1];
        waitFor("the order on its way", () -> (next[0] = startedOf(OrderDetailActivity.class)) != null);
        assertEquals(orderNo, next[0].getStringExtra("orderNo"));
        assertTrue(detail.isFinishing());
        assertEquals(0, payStatus(orderNo));
    }

    /** When the 10 minutes run out the pay bar goes and the title says the payment failed. */
    @Test
    public void theCountdownRunsOut() throws Exception {
        placeOrderAt(SALAD, "3002", "Alipay");
        // Placed 9 minutes 55 seconds ago, as the stand-in's order time says.
        com.google.gson.JsonObject stored = server().store.accountByPhone("13800138000").orders.get(0);
        long placed = System.currentTimeMillis() - 595000L;
        stored.addProperty("placedAt", placed);
        stored.addProperty("orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(placed)));
        OldOrderDetailActivity detail = launch(openFirstOrder(orderRows(1)));
        View bar = detail.findViewById(R.id.top_linear_go_on_pay);
        waitFor("the last seconds", bar::isShown);
        advance(6000);
        assertFalse(bar.isShown());
        assertEquals(detail.getString(R.string.pay_failed), ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    /** WeChat pays (its answer and its server's notice come from this test only): the order goes on its way to the map detail. */
    @Test
    public void aWeChatPaymentSendsTheOrderOnItsWay() throws Exception {
        String orderNo = placeOrderAt(SALAD, "3002", "WeChat");
        installWeChat();
        OldOrderDetailActivity detail = openUnpaid();
        payWith(detail, R.string.make_order_ali_pay, 1);
        Intent[] wechat = new Intent[1];
        waitFor("WeChat to be asked to pay", () -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) wechat[0] = i;
            }
            return wechat[0] != null;
        });
        assertEquals("wx" + orderNo, wechat[0].getStringExtra("_wxapi_payreq_prepayid"));
        assertTrue(com.lanvito.takeoutfood.server.Outside.paid(server().store, orderNo, "WeChat"));
        answerFromWeChat(0, "wx" + orderNo);
        Intent[] next = new Intent[1];
        waitFor("the order on its way", () -> (next[0] = startedOf(OrderDetailActivity.class)) != null);
        assertEquals(orderNo, next[0].getStringExtra("orderNo"));
        assertEquals(detail.getString(R.string.pay_success), lastToast());
        assertEquals(2, payStatus(orderNo));
    }

    /** A shop order's row in the orders tab: when its 10 minutes run out there, the pay button goes with the countdown. */
    @Test
    public void theCountdownRunsOutInTheOrdersList() throws Exception {
        placeOrderAt("90001", "9003", "Alipay");
        com.google.gson.JsonObject stored = server().store.accountByPhone("13800138000").orders.get(0);
        long placed = System.currentTimeMillis() - 595000L;
        stored.addProperty("placedAt", placed);
        stored.addProperty("orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(placed)));
        View row = orderRows(1).getChildAt(0);
        View pay = row.findViewById(R.id.tv_order_pay);
        waitFor("the pay button", () -> pay.isShown() && row.findViewById(R.id.tv_count_down_timer).isShown());
        advance(6000);
        assertFalse(row.findViewById(R.id.tv_count_down_timer).isShown());
        assertFalse(pay.isShown());
    }
}
