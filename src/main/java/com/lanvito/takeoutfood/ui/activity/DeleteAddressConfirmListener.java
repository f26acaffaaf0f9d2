/*
 * Right-button handler of the delete-address confirmation shown by HomeAddressSwipeListener. It
 * turns the address's city name into a city id, sends the delete request with the customer id and
 * address id, and passes the result to AddressDeleteCallback2. The left button does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

class DeleteAddressConfirmListener extends PublicDialog.OnButtonClickListener {
    final HomeAddressSwipeListener swipeListener;

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onLeftClick() {
    }

    DeleteAddressConfirmListener(HomeAddressSwipeListener homeAddressSwipeListener) {
        this.swipeListener = homeAddressSwipeListener;
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onRightClick() {
        String cityIdByName = CityManager.getCityIdByName(this.swipeListener.address.city);
        // bindUntilDestroy ties the request to the activity's lifecycle; the cast requires the
        // swipe listener's activity to be an RxAppCompatActivity.
        ApiClient.getInstance().deleteAddress(UserPrefs.getCustomerId(), this.swipeListener.address.addrId, cityIdByName).compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this.swipeListener.activity)).subscribe(new AddressDeleteCallback2(this));
    }
}
