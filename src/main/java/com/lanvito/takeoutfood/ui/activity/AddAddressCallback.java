/*
 * Handles a successful add-address reply by opening the order page with the refresh-address flag
 * set to true, then closing this form.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.AddressInfoBena;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class AddAddressCallback extends ResponseObserver<AddressInfoBena> {
    final AddAddressActivity activity;

    AddAddressCallback(AddAddressActivity addAddressActivity) {
        activity = addAddressActivity;
    }

    @Override
    public void onSuccess(AddressInfoBena addressInfoBena) {
        Intent intent = new Intent(activity, MakeOrderActivity.class);
        intent.putExtra(AppConstants.refreshAddressAction, true);
        activity.startActivity(intent);
        // Finishing here means back navigation from the order page does not return to the form.
        activity.finish();
    }
}
