/*
 * Loads the city list for HomeAddressActivity. A non-zero errorCode toasts the server message. A
 * successful reply with a non-empty data list is stored through CityManager.saveCities, and an
 * empty list is not saved.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class NewCityCallback2 extends ResponseObserver<NewCityResp> {
    final HomeAddressActivity activity;

    NewCityCallback2(HomeAddressActivity homeAddressActivity) {
        this.activity = homeAddressActivity;
    }

    @Override
    public void onSuccess(NewCityResp newCityResp) {
        if (newCityResp.errorCode != 0) {
            this.activity.toast(newCityResp.message);
        } else if (newCityResp != null && !LocaleUtils.isEmpty(newCityResp.data)) {
            CityManager.saveCities(newCityResp.data);
        }
    }
}
