/*
 * Stores the city sections returned to the map address screen through CityManager when errorCode
 * is 0 and the list is non-empty; any other error code shows the server message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class NewCityCallback extends ResponseObserver<NewCityResp> {
    final AddressFromMapActivity activity;

    NewCityCallback(AddressFromMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NewCityResp resp) {
        if (resp.errorCode == 0) {
            if (resp != null && !LocaleUtils.isEmptyList(resp.data)) {
                CityManager.saveCitiesFromSections(resp.data);
            }
        } else {
            activity.toast(resp.message);
        }
    }
}
