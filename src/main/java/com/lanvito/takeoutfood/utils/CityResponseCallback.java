package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;

/**
 * On a successful non-empty reply, stores the cities and re-saves the current city by its id
 * when the new list holds it, so the stored entry comes from the new list.
 */
class CityResponseCallback extends ResponseObserver<NewCityResp> {
    @Override
    public void onSuccess(NewCityResp resp) {
        if (resp != null && resp.errorCode == 0
                && !LocaleUtils.isEmptyList(resp.data)) {
            CityManager.saveCitiesFromSections(resp.data);
            String currentId = "" + CityManager.getCurrentCity().cityId;
            if (currentId.equals("" + CityManager.getCityById(currentId).cityId)) {
                CityManager.saveCurrentCity(CityManager.getCityById(currentId));
            }
        }
    }
}
