/*
 * Exercises adding a saved address for a signed-in user. The flow goes from the saved-address
 * screen to the map's nearby places, and the first place opens the add-address form, which is
 * filled and saved. The result is then checked by reading the address list back from the API.
 */
package com.lanvito.takeoutfood.addresses;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.ui.activity.AddAddressActivity;
import com.lanvito.takeoutfood.ui.activity.AddressFromMapActivity;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;

import org.junit.Test;

/** A place picked around the map's point becomes a new saved address at the stand-in. */
public class AddAddressTest extends AddressTestBase {
    @Test
    public void pickedPlaceIsSavedAsNewAddress() throws Exception {
        signIn();
        MyAddressActivity mine = openMyAddresses();
        click(mine, R.id.btn_address);
        AddressFromMapActivity map = follow(AddressFromMapActivity.class);
        RecyclerView places = map.findViewById(R.id.rl_address);
        // The places around the map's point load asynchronously, so the adapter and a first child
        // are awaited before any row is clicked.
        waitFor("places around the map's point", () -> places.getAdapter() != null && places.getChildCount() > 0);
        screenshot(map, "map-places");
        click(places.getChildAt(0));

        AddAddressActivity add = follow(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.ed_address_detail)).setText("2号楼1201");
        ((EditText) add.findViewById(R.id.ed_address_recipient)).setText("王五");
        ((EditText) add.findViewById(R.id.ed_address_phone_num)).setText("13900001111");
        // Choosing the home tag here is what the final assertion reads back as the tagString
        // "Home".
        click(add, R.id.add_address_home);
        screenshot(add, "add-address");
        click(add, R.id.btn_save);

        waitFor("the new address saved", add::isFinishing);
        java.util.List<Address> saved = addresses();
        // Two addresses are expected: the one the account already has, plus the new one.
        assertEquals(2, saved.size());
        assertEquals("Home", saved.get(saved.size() - 1).tagString);
    }

    private static java.util.List<Address> addresses() throws Exception {
        // A one-slot array lets the lambdas store either the response or the error; waitFor polls
        // until one of them arrives.
        final Object[] out = new Object[1];
        ApiClient.getInstance().fetchAddressList().subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("the address list", () -> out[0] != null);
        java.util.List<Address> all = new java.util.ArrayList<>();
        if (out[0] instanceof AddressListResp && ((AddressListResp) out[0]).data != null) {
            // Addresses come grouped by city, and each group's list is appended, so the result is
            // every address across all groups in response order.
            for (AddressListResp.DataBean city : ((AddressListResp) out[0]).data) all.addAll(city.list);
        }
        return all;
    }
}
