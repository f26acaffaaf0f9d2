/*
 * Caches the city list returned at splash time through CityManager when the reply succeeds with
 * data, and shows the server message as a toast otherwise.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class NewCitySplashCallback extends ResponseObserver<NewCityResp> {

    final SplashActivity activity;

    NewCitySplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(NewCityResp response) {
        if (response.errorCode == 0) {
            // An empty or missing list leaves the cities saved before untouched.
            if (response != null && !LocaleUtils.isEmptyList(response.data)) {
                CityManager.saveCitiesFromSections(response.data);
            }
        }else {
            activity.toast(response.message);
        }
    }
}
