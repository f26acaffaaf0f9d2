/*
 * Tests the recipients of the signed-in user's address A1. Each test signs in first, then reaches
 * the recipient screen through the Mine tab, the saved-address list and the address's edit screen.
 * The recipient is added, saved or deleted there, and the outcome is checked by fetching the
 * address list from the API, where A1 starts with one recipient. The deletion case first creates a
 * second recipient through the API.
 */
package com.lanvito.takeoutfood.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.ui.activity.NewEditAddress;
import com.lanvito.takeoutfood.ui.activity.RecipientInfoActivity;

import org.junit.Test;

/** A saved address's recipients are added, renamed and deleted at the stand-in. */
public class RecipientTest extends AddressTestBase {
    /** Mine tab, saved addresses, the edit screen of the stand-in's address A1. */
    private NewEditAddress openEdit() throws Exception {
        // Row 1 is A1, because row 0 of the list is the city header.
        RecyclerView list = openMyAddresses().findViewById(R.id.rv_address);
        click(list.getChildAt(1).findViewById(R.id.btnEdit));
        return follow(NewEditAddress.class);
    }

    /** The recipient screen opened from row n of the edit screen's recipients. */
    private RecipientInfoActivity openRecipient(int n) throws Exception {
        NewEditAddress edit = openEdit();
        RecyclerView rows = edit.findViewById(R.id.mRecycleView);
        // Recipients load after the edit screen opens; n is zero-based, so opening row 1 waits for
        // two rows.
        waitFor("the address's recipients", () -> rows.getChildCount() > n);
        click(rows.getChildAt(n).findViewById(R.id.btn_edit));
        return follow(RecipientInfoActivity.class);
    }

    @Test
    public void recipientIsAddedToTheAddress() throws Exception {
        // The base openMyAddresses does not sign in, so each test signs in before opening
        // anything.
        signIn();
        NewEditAddress edit = openEdit();
        click(edit, R.id.tv_AddRecipeint);
        RecipientInfoActivity recipient = follow(RecipientInfoActivity.class);
        ((EditText) recipient.findViewById(R.id.et_recipient)).setText("王五");
        ((EditText) recipient.findViewById(R.id.et_contact_number)).setText("13900002222");
        click(recipient, R.id.btn_save);
        waitFor("the recipient saved", recipient::isFinishing);
        // A1's original recipient plus the new one gives 2.
        assertEquals(2, recipients());
    }

    @Test
    public void recipientIsRenamed() throws Exception {
        signIn();
        RecipientInfoActivity recipient = openRecipient(0);
        ((EditText) recipient.findViewById(R.id.et_recipient)).setText("测试用户二");
        click(recipient, R.id.btn_save);
        waitFor("the recipient saved", recipient::isFinishing);
        assertEquals("测试用户二", address().recipients.get(0).name);
    }

    @Test
    public void recipientIsDeleted() throws Exception {
        signIn();
        // The body carries the same fields as a Recipient (name, number1) plus the address id,
        // sent as JSON.
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("addrId", "A1");
        p.put("name", "王五");
        p.put("number1", "13900002222");
        final Object[] out = new Object[1];
        ApiClient.getInstance().createRecipient(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                new com.google.gson.Gson().toJson(p))).subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("a second recipient", () -> out[0] != null);
        // The second recipient, created above, is row 1, so the screen opens for a recipient that
        // may be deleted.
        RecipientInfoActivity recipient = openRecipient(1);
        // The delete icon shows only when the address has more than one recipient;
        // onlyRecipientHasNoDelete covers the single-recipient case.
        assertTrue(recipient.findViewById(R.id.right_icon).isShown());
        // The header's icon starts deletion, and the dialog's right button confirms it.
        click(recipient, R.id.iv_header_search);
        click(dialogWith(R.id.dialogRightBtn).findViewById(R.id.dialogRightBtn));
        waitFor("the recipient deleted", recipient::isFinishing);
        assertEquals(1, recipients());
        // After deletion only the original recipient remains, with its name intact.
        assertEquals("测试用户", address().recipients.get(0).name);
    }

    /** The address's only recipient is not offered for deletion. */
    @Test
    public void onlyRecipientHasNoDelete() throws Exception {
        signIn();
        RecipientInfoActivity recipient = openRecipient(0);
        assertFalse(recipient.findViewById(R.id.right_icon).isShown());
    }

    /** A recipient needs a name and a valid phone number; nothing is saved without them. */
    @Test
    public void recipientNeedsNameAndValidPhone() throws Exception {
        signIn();
        RecipientInfoActivity recipient = openRecipient(0);
        ((EditText) recipient.findViewById(R.id.et_recipient)).setText("");
        click(recipient, R.id.btn_save);
        // The empty name is rejected before the phone is looked at.
        assertEquals(recipient.getString(R.string.recipient_name_required), toast());
        ((EditText) recipient.findViewById(R.id.et_recipient)).setText("王五");
        ((EditText) recipient.findViewById(R.id.et_contact_number)).setText("12345");
        click(recipient, R.id.btn_save);
        // A five-digit number is rejected with the phone message, even with a name present.
        assertEquals(recipient.getString(R.string.msg_phone), toast());
        assertFalse(recipient.isFinishing());
        // The unchanged name of the original recipient shows neither rejected save reached the
        // server.
        assertEquals("测试用户", address().recipients.get(0).name);
    }

    /** The text of the app's latest toast (shown in its own view). */
    private static String toast() {
        // The toast carries its own view, so its text is read from that view's content TextView.
        return ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString();
    }

    private static int recipients() throws Exception {
        return address().recipients.size();
    }

    private static com.lanvito.takeoutfood.bean.Address address() throws Exception {
        final Object[] out = new Object[1];
        ApiClient.getInstance().fetchAddressList().subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("the address list", () -> out[0] != null);
        // The first address of the first city group is taken, which is A1 because the account
        // holds only that address.
        return ((AddressListResp) out[0]).data.get(0).list.get(0);
    }
}
