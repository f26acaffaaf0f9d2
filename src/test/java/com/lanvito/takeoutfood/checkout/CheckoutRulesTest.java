package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.InvoiceActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

/** The checks the checkout rests on: WeChat Pay needs the WeChat app; an order needs an address; a company invoice needs its title and number. */
public class CheckoutRulesTest extends CheckoutTestBase {
    @Test
    public void weChatPayWithoutTheWeChatAppPlacesNothing() throws Exception {
        MakeOrderActivity order = openOrder();
        click(order, R.id.tv_pay);
        pay(order.getString(R.string.make_order_ali_pay), 1);
        assertEquals(order.getString(R.string.error_no_wechat), lastToast());
        assertNull(AlipayTest.orderNo(order));
        assertFalse(order.isFinishing());
    }

    /** The address pop-up left unanswered, the order has no address yet: paying asks for one and nothing is ordered. */
    @Test
    public void anOrderWithoutAnAddressIsRefused() throws Exception {
        MakeOrderActivity order = orderScreen(1);
        click(order, R.id.tv_pay);
        assertEquals(order.getString(R.string.delivery_address_empty), lastToast());
        assertNull(dialogWith(R.id.paymentLayout));
        assertTrue(server().store.accountByPhone("13800138000").orders.isEmpty());
    }

    @Test
    public void aCompanyInvoiceNeedsTitleAndNumber() throws Exception {
        MakeOrderActivity order = openOrder();
        click(order, R.id.relative_invoice);
        InvoiceActivity screen = launch(startedOf(InvoiceActivity.class));
        click(screen, R.id.rd_company);
        click(screen, R.id.tv_confirm);
        assertEquals(screen.getString(R.string.invoice_title_cannot_empty), lastToast());
        ((EditText) screen.findViewById(R.id.et_invoice)).setText("北京示例科技有限公司");
        click(screen, R.id.tv_confirm);
        assertEquals(screen.getString(R.string.invoice_number_cannot_empty), lastToast());
        assertFalse(screen.isFinishing());
    }
}
