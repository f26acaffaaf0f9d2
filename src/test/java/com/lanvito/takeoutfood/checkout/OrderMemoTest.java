/*
 * Drives the memo row end to end: it opens the memo screen from the order screen, types a remark
 * and saves. It then passes the memo screen's result back to the order screen, and checks that the
 * remark shows on the order screen and is stored on the order placed with cash.
 */
package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.RestMemoActivity;

import org.junit.Test;

/** A remark typed on the memo screen shows on the order and is stored with it. */
public class OrderMemoTest extends CheckoutTestBase {
    @Test
    public void aTypedRemarkIsShownAndOrdered() throws Exception {
        MakeOrderActivity order = openOrder();
        click(order, R.id.item_order_memo);
        // The intent the order screen started is kept, so that the result handed back later
        // answers that same request.
        Intent open = startedOf(RestMemoActivity.class);
        RestMemoActivity memo = launch(open);
        ((EditText) memo.findViewById(R.id.et_memo)).setText("少放辣");
        click(memo, R.id.tv_save);
        shadowOf(order).receiveResult(open, shadowOf(memo).getResultCode(), shadowOf(memo).getResultIntent());
        idle();
        assertEquals(400, shadowOf(memo).getResultCode());
        waitFor("the memo row", () -> find(order.getWindow().getDecorView(), "少放辣") != null);
        assertEquals("少放辣", placed(payCash(order)).restMemo.get(0).memoDesc);
    }
}
