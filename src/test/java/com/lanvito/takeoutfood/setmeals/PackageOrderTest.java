package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;

import org.junit.Test;

/** A paid package order opened from the orders list shows its state, set meal and voucher code. */
public class PackageOrderTest extends SetMealTestBase {
    @Test
    public void paidPackageOrderShowsItsVoucher() throws Exception {
        PackageOrderDetail detail = openPaidPackageOrder();
        TextView status = (TextView) field(detail, "orderStatusStr");
        waitFor("the order", () -> "待使用".contentEquals(status.getText()));
        screenshot(detail, "package-order");
        String orderNo = (String) field(detail, "orderNo");
        assertEquals(orderNo, ((com.lanvito.takeoutfood.bean.resp.PackageOrderResp.DataBean) field(detail, "mdata")).orderNo);
        // The voucher code shows under the order's state, with room.
        TextView code = (TextView) field(detail, "mTvRcode");
        assertEquals("QR" + orderNo, code.getText().toString());
        org.junit.Assert.assertTrue(code.isShown() && code.getHeight() > 0 && status.isShown());
    }
}
