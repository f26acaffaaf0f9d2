/*
 * Handles the reply to an address lookup on the recipient screen. The screen's addtype picks where
 * to go: 1 opens the order screen and 2 opens the package screen, each given the returned address
 * and the linkman id. The recipient screen then closes.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.AddressInfoBena;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class AddressSelectCallback extends ResponseObserver<AddressInfoBena> {

    final RecipientInfoActivity activity;
    final int addressId;

    AddressSelectCallback(RecipientInfoActivity activity, int addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onSuccess(AddressInfoBena data) {
        if (activity.addtype == 1) {
            Intent intent = new Intent(activity, MakeOrderActivity.class);
            intent.putExtra("address", data.data);
            intent.putExtra("linkman_id", addressId);
            activity.startActivity(intent);
        } else if (activity.addtype == 2) {
            Intent intent = new Intent(activity, MakePackageActivity.class);
            intent.putExtra("linkman_id", addressId);
            intent.putExtra("address", data.data);
            activity.startActivity(intent);
        }
        // This runs for every addtype, so a value other than 1 or 2 closes the screen without
        // opening another one.
        activity.finish();
    }
}
