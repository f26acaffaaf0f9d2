/*
 * Tests choosing and editing addresses at checkout. Each test opens the order screen through
 * CheckoutTestBase, then opens the saved-address picker from its address row. From there it either
 * picks a row or edits A1 through the room screen. Extra addresses are created through the API
 * beforehand, so the picker lists them beside A1. Outcomes are checked on screen (finishing state,
 * started intents, toasts) and by fetching the address back from the API.
 */
package com.lanvito.takeoutfood.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.checkout.CheckoutTestBase;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.RoomAddressActivity;
import com.lanvito.takeoutfood.ui.activity.SelectAddressActivity;

import org.junit.Test;

/**
 * At checkout: the order screen's address row opens the saved addresses; one is
 * picked for the order, or its room detail and tag are changed.
 */
public class CheckoutAddressTest extends CheckoutTestBase {
    /** A second saved address of the user, 1 km from A1, with or without a recipient. */
    private static Address office(boolean withRecipient) throws Exception {
        Address a = new Address();
        a.apartment = "南新仓商务大厦";
        a.addrRoad = "东四十条甲22号";
        a.detailAddress = "B座1208";
        a.location = "116.43,39.93";
        // Tag id 5001 is also what roomDetailAndTagAreChanged expects after choosing
        // radioButton_conplete, whose tag reads back as "Company".
        a.tagId = 5001;
        a.tagString = "公司";
        a.recipients = new java.util.ArrayList<>();
        // Without a recipient the address is saved with an empty recipient list, the case
        // addressWithoutRecipientIsNotTaken relies on.
        if (withRecipient) {
            Recipient r = new Recipient();
            r.name = "王五";
            r.number1 = "13900002222";
            a.recipients.add(r);
        }
        // The address is stored under the signed-in account. The addrId the server assigns is
        // copied back so tests can compare the picker's choice against it.
        com.lanvito.takeoutfood.account.TestLogin.signIn();
        a.addrId = await(ApiClient.getInstance().submitAddAddress(a)).data.addrId;
        return a;
    }

    /** The order screen, its address confirmed, then the saved-address picker from its address row. */
    private SelectAddressActivity openPicker(MakeOrderActivity order) throws Exception {
        click(order, R.id.rel_deliver_address);
        // The address row only records an intent for the picker; launching it from that recorded
        // intent is what runs the picker.
        SelectAddressActivity picker = launch(startedOf(SelectAddressActivity.class));
        RecyclerView rows = picker.findViewById(R.id.rl_address);
        waitFor("the saved addresses", () -> rows.getChildCount() > 0);
        return picker;
    }

    private static View row(SelectAddressActivity picker, String apartment) {
        RecyclerView rows = picker.findViewById(R.id.rl_address);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The first row containing the apartment text is returned; if none matches, the
            // AssertionError names the apartment so the failure is readable.
            if (find(rows.getChildAt(i), apartment) != null) return rows.getChildAt(i);
        }
        throw new AssertionError("no row for " + apartment);
    }

    @Test
    public void anotherSavedAddressIsPickedForTheOrder() throws Exception {
        Address office = office(true);
        MakeOrderActivity order = openOrder();
        SelectAddressActivity picker = openPicker(order);
        screenshot(picker, "checkout-addresses");
        click(row(picker, office.apartment).findViewById(R.id.liner_content));

        assertTrue(picker.isFinishing());
        // The picker hands the choice back by starting MakeOrderActivity again with the Address as
        // a serializable "address" extra.
        Intent back = startedOf(MakeOrderActivity.class); // the order screen, brought back with the address
        assertEquals(office.addrId, ((Address) back.getSerializableExtra("address")).addrId);
        // deliver passes that intent to the existing order screen, whose delivery text should then
        // show the picked room detail.
        deliver(order, back);
        waitFor("the order's new address", () -> text(order, R.id.item_delivery_address).contains("B座1208"));
    }

    /** An address without a recipient cannot be taken for the order. */
    @Test
    public void addressWithoutRecipientIsNotTaken() throws Exception {
        Address office = office(false);
        SelectAddressActivity picker = openPicker(openOrder());
        click(row(picker, office.apartment).findViewById(R.id.liner_content));
        // The picker staying open and no order screen being started together show the pick was
        // refused; the toast gives the reason.
        assertFalse(picker.isFinishing());
        assertNull(startedOf(MakeOrderActivity.class));
        assertEquals(app.getString(R.string.add_a_recipient_or_choose_an_existing_one_from_the_save_address_tab), lastToast());
    }

    @Test
    public void roomDetailAndTagAreChanged() throws Exception {
        SelectAddressActivity picker = openPicker(openOrder());
        View a1 = row(picker, "东四十条");
        click(a1.findViewById(R.id.editAddress));
        Intent open = startedOf(RoomAddressActivity.class);
        RoomAddressActivity room = launch(open);
        ((EditText) room.findViewById(R.id.et_address_detail)).setText("8号楼302");
        click(room, R.id.radioButton_conplete);
        click(room, R.id.tv_confirm);
        waitFor("the room detail saved", room::isFinishing);
        // The room screen's result code and intent are handed to the picker by hand, simulating
        // the activity result so the picker refreshes A1's row.
        shadowOf(picker).receiveResult(open, shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        waitFor("the picker's row", () -> find(row(picker, "东四十条"), "8号楼302") != null);

        Address saved = await(ApiClient.getInstance().fetchAddressInfo("A1")).data;
        assertEquals("8号楼302", saved.detailAddress);
        assertEquals(5001, saved.tagId);
        // The detail, tag id and tag label are all read back from the API, not from the screen.
        assertEquals("Company", saved.tagString);
    }

    /** The room detail and a name for an "other" tag are required; nothing is saved without them. */
    @Test
    public void roomDetailAndOtherTagNameAreRequired() throws Exception {
        SelectAddressActivity picker = openPicker(openOrder());
        click(row(picker, "东四十条").findViewById(R.id.editAddress));
        RoomAddressActivity room = launch(startedOf(RoomAddressActivity.class));
        ((EditText) room.findViewById(R.id.et_address_detail)).setText(" ");
        click(room, R.id.tv_confirm);
        assertEquals(app.getString(R.string.empty_room), lastToast());

        ((EditText) room.findViewById(R.id.et_address_detail)).setText("8号楼302");
        click(room, R.id.radioButton_other);
        click(room, R.id.tv_confirm);
        assertEquals(app.getString(R.string.enter_name_address), lastToast());
        assertFalse(room.isFinishing());
        // "3号楼501" is A1's detail before any edit, so this shows neither rejected confirm reached
        // the server.
        assertEquals("3号楼501", await(ApiClient.getInstance().fetchAddressInfo("A1")).data.detailAddress);
    }
}
