/*
 * Handles the delete-confirmation dialog for one address. The left button does nothing. The right
 * button sends a delete request and passes the reply to a DeleteResultCallback, which later reads
 * this listener's adapter and address fields.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

class DeleteConfirmListener extends PublicDialog.OnButtonClickListener {
    final GroupedAddressAdapter adapter;
    final Address address;

    DeleteConfirmListener(GroupedAddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        String cityId = CityManager.getCityIdByName(address.city);
        // The adapter's context is cast to MyAddressActivity, so the list must be hosted by that
        // activity or the cast throws ClassCastException.
        ApiClient.getInstance().deleteAddress(UserPrefs.getCustomerId(), address.addrId, cityId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) ((MyAddressActivity) adapter.context)))
                .subscribe(new DeleteResultCallback(this));
    }
}
