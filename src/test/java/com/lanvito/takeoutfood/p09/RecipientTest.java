package com.lanvito.takeoutfood.p09;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;
import com.lanvito.takeoutfood.ui.activity.NewEditAddress;
import com.lanvito.takeoutfood.ui.activity.RecipientInfoActivity;

import org.junit.Test;

/** P09 job 9: a recipient added to a saved address is kept at the stand-in. */
public class RecipientTest extends AppTestBase {
    @Test
    public void recipientIsAddedToTheAddress() throws Exception {
        signIn();
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_mine);
        click(main, R.id.head_address);
        MyAddressActivity mine = follow(MyAddressActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_address);
        waitFor("the saved address", () -> list.getChildCount() > 1);
        click(list.getChildAt(1).findViewById(R.id.btnEdit));
        NewEditAddress edit = follow(NewEditAddress.class);
        click(edit, R.id.tv_AddRecipeint);
        RecipientInfoActivity recipient = follow(RecipientInfoActivity.class);
        ((EditText) recipient.findViewById(R.id.et_recipient)).setText("王五");
        ((EditText) recipient.findViewById(R.id.et_contact_number)).setText("13900002222");
        click(recipient, R.id.btn_save);
        waitFor("the recipient saved", recipient::isFinishing);
        assertEquals(2, recipients());
    }

    private static int recipients() throws Exception {
        final Object[] out = new Object[1];
        ApiClient.getInstance().fetchAddressList().subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("the address list", () -> out[0] != null);
        return ((AddressListResp) out[0]).data.get(0).list.get(0).recipients.size();
    }
}
