package com.lanvito.takeoutfood.p07;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lanvito.takeoutfood.p08.TestLogin;
import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;

import org.junit.Test;

/** P07 job 8: a package order opened from the orders list shows its state and set meal. */
public class PackageOrderTest extends P07Base {
    @Test
    public void packageOrderShowsItsState() throws Exception {
        startApp();
        TestLogin.signIn();
        String orderNo = placePackageOrder();
        Intent i = new Intent(app, PackageOrderDetail.class); // as NewOrderFragment opens a sourceType 6 order
        i.putExtra("orderNo", orderNo);
        PackageOrderDetail detail = launch(i);
        TextView status = (TextView) field(detail, "orderStatusStr");
        waitFor("the order", () -> "待支付".contentEquals(status.getText()));
        screenshot(detail, "p07-package-order");
        assertEquals(orderNo, ((com.lanvito.takeoutfood.bean.resp.PackageOrderResp.DataBean) field(detail, "mdata")).orderNo);
    }
}
