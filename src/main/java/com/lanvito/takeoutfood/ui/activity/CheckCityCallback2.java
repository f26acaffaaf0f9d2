/*
 * Uses the city check to decide whether the meal list is limited to online-only, then starts the
 * restaurant list load.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.CheckCityResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class CheckCityCallback2 extends ResponseObserver<CheckCityResp> {
    final SetMealListActivity activity;

    CheckCityCallback2(SetMealListActivity setMealListActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        activity = setMealListActivity;
    }

    @Override
    public void onSuccess(CheckCityResp checkCityResp) {
        if (checkCityResp.errorCode == 0) {
            CheckCityResp.DataBean checkCityBean = checkCityResp.data;
            if (checkCityBean != null) {
                // Takeout counts as available only when takeoutStatus and isTakeOutArea are both
                // 1; any other pair, such as 1 and 0, sets inOnlyOnline. A non-zero code or null
                // data skips the list load.
                if (checkCityBean.takeoutStatus == 1 && checkCityBean.isTakeOutArea == 1) {
                    activity.inOnlyOnline = false;
                } else {
                    activity.inOnlyOnline = true;
                }
                activity.getRestaurantList();
            }
        }
    }
}
