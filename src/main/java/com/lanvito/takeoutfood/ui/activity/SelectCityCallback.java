/*
 * Shows the city list from the server reply: errorCode 0 with a non-empty list displays the cities
 * and switches to content, while an error code toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SelectCityCallback extends ResponseObserver<NewCityResp> {
    final SelectCityActivity activity;

    SelectCityCallback(SelectCityActivity selectCityActivity) {
        activity = selectCityActivity;
    }

    @Override
    public void onSuccess(NewCityResp newCityResp) {
        if (newCityResp.errorCode == 0) {
            // With errorCode 0 but no cities, nothing changes on screen.
            if (newCityResp != null && !LocaleUtils.isEmptyList(newCityResp.data)) {
                activity.showCityList(newCityResp.data);
                activity.showSuccess();
            }
        } else {
            activity.toast(newCityResp.message);
        }
    }
}
