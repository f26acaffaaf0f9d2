/*
 * Exercises the Mine tab's saved-address list for a signed-in user. The overridden openMyAddresses
 * signs in first. The listed row is checked on screen, while edits, deletions and shares are
 * confirmed by fetching the list from the API or reading the test server's store. Row 0 of the
 * recycler view is a city header, so every test reads the saved address from row 1.
 */
package com.lanvito.takeoutfood.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;
import com.lanvito.takeoutfood.ui.activity.NewEditAddress;

import org.junit.Test;

/** My addresses (the saved-address list of the Mine tab): the stand-in's saved address is listed, edited and deleted. */
public class MyAddressesTest extends AddressTestBase {
    @Override
    MyAddressActivity openMyAddresses() throws Exception {
        // Signing in comes first because the base method waits for a saved-address row, which only
        // the signed-in account has.
        signIn();
        return super.openMyAddresses();
    }

    @Test
    public void savedAddressIsListed() throws Exception {
        MyAddressActivity mine = openMyAddresses();
        screenshot(mine, "my-addresses");
        // addresses() returns city groups, so this counts groups, not individual addresses.
        assertEquals(1, addresses().size());
        View row = ((RecyclerView) mine.findViewById(R.id.rv_address)).getChildAt(1);
        // A shown row with positive height proves it was laid out, not just bound.
        assertTrue(row.isShown() && row.getHeight() > 0);
        assertNotNull(find(row, "东四十条")); // the place, then the building and room
        assertNotNull(find(row, "3号楼501"));
        // The recipient's name and phone appear in one text, separated by a single space.
        assertNotNull(find(row, "测试用户 13800138000"));
    }

    @Test
    public void savedAddressIsDeleted() throws Exception {
        MyAddressActivity mine = openMyAddresses();
        RecyclerView list = mine.findViewById(R.id.rv_address);
        click(list.getChildAt(1).findViewById(R.id.btnEdit)); // row 0 is the city's header
        NewEditAddress edit = follow(NewEditAddress.class);
        click(edit, R.id.ivdelete);
        // dialogWith finds the open dialog that holds the given view; its right button's label is
        // checked as the confirm action before it is clicked.
        android.widget.TextView confirm = dialogWith(R.id.dialogRightBtn).findViewById(R.id.dialogRightBtn);
        assertEquals(edit.getString(R.string.confirm), confirm.getText().toString());
        click(confirm);
        waitFor("the edit screen to close", edit::isFinishing);
        // With the only address deleted, the response has no groups, and addresses() returns an
        // empty list.
        assertEquals(0, addresses().size());
    }

    @Test
    public void savedAddressIsSharedWithAFriendsPhone() throws Exception {
        com.lanvito.takeoutfood.account.TestLogin.signUp("13900000019", "pass19"); // the friend has an account
        MyAddressActivity mine = openMyAddresses();
        RecyclerView list = mine.findViewById(R.id.rv_address);
        click(list.getChildAt(1).findViewById(R.id.btnShare));
        android.app.Dialog share = dialogWith(R.id.et_hint);
        ((android.widget.EditText) share.findViewById(R.id.et_hint)).setText("13900000019");
        android.widget.TextView send = share.findViewById(R.id.tv_confirm);
        assertEquals(mine.getString(R.string.send), send.getText().toString());
        click(send);
        // Sending leaves no screen change to wait on, so pending server answers are awaited before
        // the store is read.
        waitForAnswers();
        com.google.gson.JsonObject saved = server().store.accountByPhone("13800138000").addresses.get(0);
        // The owner is looked up by the signed-in phone, and sharedWith is compared as its JSON
        // array text.
        assertEquals("[\"13900000019\"]", saved.get("sharedWith").toString());
    }

    @Test
    public void savedAddressIsEdited() throws Exception {
        MyAddressActivity mine = openMyAddresses();
        RecyclerView list = mine.findViewById(R.id.rv_address);
        click(list.getChildAt(1).findViewById(R.id.btnEdit));
        NewEditAddress edit = follow(NewEditAddress.class);
        RecyclerView recipients = edit.findViewById(R.id.mRecycleView);
        waitFor("the address's recipient", () -> find(recipients, "测试用户") != null);
        screenshot(edit, "edit-address");
        ((android.widget.EditText) edit.findViewById(R.id.mAddressDeatilEdit)).setText("3号楼502");
        click(edit, R.id.mSaveBtn);
        waitFor("the edit screen to close", edit::isFinishing);
        // The edited detail is read from the first address of the first city group.
        assertEquals("3号楼502", addresses().get(0).list.get(0).detailAddress);
    }

    private static java.util.List<AddressListResp.DataBean> addresses() throws Exception {
        final Object[] out = new Object[1];
        ApiClient.getInstance().fetchAddressList().subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("the address list", () -> out[0] != null);
        AddressListResp r = (AddressListResp) out[0];
        // A response with null data means no groups and becomes an empty list.
        return r.data == null ? java.util.Collections.emptyList() : r.data;
    }
}
