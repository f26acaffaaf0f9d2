/*
 * On the dialog's right button, asks the server to delete the edited address. It sends the
 * customer id, the address id and a city id looked up from the address's city name. The reply goes
 * to FinishOnSuccessCallback, tied to the activity's lifecycle through bindUntilDestroy.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Confirmation dialog for deleting the address being edited; on success the edit screen closes.
 */
class AddressSaveClickListener extends PublicDialog.OnButtonClickListener {
    final NewEditAddress editAddress;

    AddressSaveClickListener(NewEditAddress editAddress) {
        this.editAddress = editAddress;
    }

    @Override
    public void onRightClick() {
        String cityId = CityManager.getCityIdByName(editAddress.cuettentAddress.city);
        // The cast needs NewEditAddress to be an RxAppCompatActivity; otherwise it throws
        // ClassCastException.
        ApiClient.getInstance().deleteAddress(UserPrefs.getCustomerId(), editAddress.cuettentAddress.addrId, cityId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) editAddress))
                .subscribe(new FinishOnSuccessCallback(this));
    }
}
