/*
 * Handles the city-list response for the Mine tab: on error code 0 with a non-empty list it hands
 * the sections to CityManager for saving, and on any other code it shows the server message as a
 * toast.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MineCityCallback extends ResponseObserver<NewCityResp> {
    final MineFragment mineFragment;

    MineCityCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onSuccess(NewCityResp newCityResp) {
        if (newCityResp.errorCode == 0) {
            if (newCityResp != null && !LocaleUtils.isEmptyList(newCityResp.data)) {
                // Only reached when the list is non-empty, so an empty success response leaves the
                // stored cities unchanged.
                CityManager.saveCitiesFromSections(newCityResp.data);
            }
        } else {
            mineFragment.toast(newCityResp.message);
        }
    }
}
