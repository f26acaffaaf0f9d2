package com.lanvito.takeoutfood.p05;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.OrderSuccessActivity;

import org.junit.Test;

/** P05 jobs 6, 7 and 11: cash on delivery places the order at the stand-in and shows the success screen. */
public class PlaceOrderTest extends P05Base {
    @Test
    public void cashOrderIsPlacedAndConfirmed() throws Exception {
        MakeOrderActivity order = openOrder();
        click(order, R.id.tv_pay);
        pay(order.getString(R.string.order_label_cash_on_delivery), 2);
        Intent[] next = new Intent[1];
        waitFor("the success screen", () -> (next[0] = startedOf(OrderSuccessActivity.class)) != null);
        String orderNo = next[0].getStringExtra("orderNo");
        OrderDetailResp detail = await(ApiClient.getInstance().fetchOrderDetail(orderNo));
        assertEquals(orderNo, detail.data.orderNo);
        OrderSuccessActivity success = launch(next[0]);
        screenshot(success, "p05-order-success");
    }
}
