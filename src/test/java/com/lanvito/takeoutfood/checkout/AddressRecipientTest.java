/*
 * Opens the order screen with the saved address confirmed, picks a recipient from the recipient
 * list and pays cash on delivery. It then checks that the order the server keeps has address A1
 * and that recipient.
 */
package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.RecipientListActivity;
import com.lanvito.takeoutfood.widget.ItemOrderView;

import org.junit.Test;

/** The saved address is confirmed for the order, its recipient chosen, and the order goes there. */
public class AddressRecipientTest extends CheckoutTestBase {
    @Test
    public void theConfirmedAddressAndRecipientReachTheOrder() throws Exception {
        MakeOrderActivity order = openOrder();
        assertTrue(text(order, R.id.item_delivery_address), text(order, R.id.item_delivery_address).contains("3号楼501"));
        ItemOrderView recipientRow = order.findViewById(R.id.item_recipient);
        click(recipientRow);
        // The recipient list must be opened with the confirmed address, whose id is A1.
        Intent open = startedOf(RecipientListActivity.class);
        assertEquals("A1", ((Address) open.getSerializableExtra("address")).addrId);
        RecipientListActivity list = launch(open);
        waitFor("the recipients", () -> find(list.getWindow().getDecorView(), "测试用户") != null);
        click(find(list.getWindow().getDecorView(), "测试用户"));
        list.finish();
        // The list was launched on its own, so its result code and intent are handed to the order
        // screen by hand through Robolectric's shadow; without this step the recipient row would
        // not change.
        shadowOf(order).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitFor("the recipient row", () -> find(order.getWindow().getDecorView(), "13800138000") != null);
        screenshot(order, "address-recipient");
        Address sent = placed(payCash(order)).address;
        assertEquals("A1", sent.addrId);
        assertEquals("测试用户", sent.recipients.get(0).name);
    }
}
