/*
 * Handles the city-list response: on errorCode 0 with a non-empty data list it stores the cities
 * through CityManager, looks up the current city's code in the saved list and shows that city's
 * name in the activity's address text; any other error code shows the response message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class CityCallback extends ResponseObserver<NewCityResp> {
    final OnlineHomeActivity activity;

    CityCallback(OnlineHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(NewCityResp resp) {
        if (resp.errorCode == 0) {
            if (resp != null && !LocaleUtils.isEmptyList(resp.data)) {
                CityManager.saveCitiesFromSections(resp.data);
                // The address text changes only when there is a current city and its code matches
                // a saved city; otherwise it keeps its previous text.
                if (CityManager.getCurrentCity() != null) {
                    NewCityResp.DataBean.CityListBean cityBean = CityManager.getCityByCode(CityManager.getCurrentCity().cityCode);
                    if (cityBean != null) {
                        activity.tvAddress.setText(cityBean.cityName);
                    }
                }
            }
        } else {
            activity.toast(resp.message);
        }
    }
}
