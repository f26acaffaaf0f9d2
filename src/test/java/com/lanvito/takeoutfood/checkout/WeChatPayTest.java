package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.server.Outside;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.OrderSuccessActivity;
import com.lanvito.takeoutfood.wxapi.WXPayEntryActivity;

import org.junit.Test;

/**
 * WeChat Pay. The app hands the stand-in's pay request (the transaction code it decrypts)
 * to WeChat; only this test pays: it marks the order paid at the stand-in, as WeChat's server would,
 * and answers the app's WXPayEntryActivity (onResp) with errCode 0, as WeChat's SDK would.
 */
public class WeChatPayTest extends CheckoutTestBase {
    @Test
    public void aWeChatPaidOrderIsConfirmed() throws Exception {
        String orderNo = payByWeChat();
        assertEquals(1, placed(orderNo).payStatus);
        assertTrue(Outside.paid(server().store, orderNo, "WeChat"));
        WXPayEntryActivity entry = answerFromWeChat(0, "wx" + orderNo);
        waitFor("WeChat's answer to be handled", entry::isFinishing);
        Intent[] next = new Intent[1];
        waitFor("the success screen", () -> { advance(300); return (next[0] = startedOf(OrderSuccessActivity.class)) != null; });
        assertEquals(orderNo, next[0].getStringExtra("orderNo"));
        assertEquals(app.getString(R.string.pay_success), lastToast());
        OrderSuccessActivity success = launch(next[0]);
        screenshot(success, "wechat-paid");
        assertEquals(2, placed(orderNo).payStatus);
    }

    /** WeChat answers cancelled: the app says so and opens the orders tab; the order waits for payment. */
    @Test
    public void aCancelledWeChatPaymentLeavesTheOrderUnpaid() throws Exception {
        String orderNo = payByWeChat();
        WXPayEntryActivity entry = answerFromWeChat(-2, "wx" + orderNo);
        waitFor("WeChat's answer to be handled", entry::isFinishing);
        Intent[] next = new Intent[1];
        waitFor("the orders tab", () -> { advance(300); return (next[0] = startedOf(MainActivity.class)) != null; });
        assertEquals("orderTab", next[0].getStringExtra("TabName"));
        assertEquals(app.getString(R.string.pay_cancel), lastToast());
        assertEquals(1, placed(orderNo).payStatus);
    }

    /** From the cart to WeChat: the order is placed and WeChat is asked to pay the stand-in's prepay id. */
    private String payByWeChat() throws Exception {
        MakeOrderActivity order = openOrder();
        installWeChat();
        click(order, R.id.tv_pay);
        pay(order.getString(R.string.make_order_ali_pay), 1);
        Intent[] wechat = new Intent[1];
        waitFor("WeChat to be asked to pay", () -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) wechat[0] = i;
            }
            return wechat[0] != null;
        });
        String orderNo = AlipayTest.orderNo(order);
        assertEquals("wx" + orderNo, wechat[0].getStringExtra("_wxapi_payreq_prepayid"));
        return orderNo;
    }
}
