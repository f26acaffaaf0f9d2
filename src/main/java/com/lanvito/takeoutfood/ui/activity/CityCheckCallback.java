/*
 * Applies a city-check response to MoreSetMealActivity. Takeout counts as available only when both
 * takeoutStatus and isTakeOutArea equal 1. Otherwise the activity switches to online-only mode and
 * locks the city title on the current city with a gray arrow.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.CheckCityResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class CityCheckCallback extends ResponseObserver<CheckCityResp> {
  final MoreSetMealActivity activity;

  CityCheckCallback(MoreSetMealActivity activity, NetErrorListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSuccess(CheckCityResp checkCityResp) {
    if (checkCityResp.errorCode == 0 && checkCityResp.data != null) {
      if (checkCityResp.data.takeoutStatus == 1 && checkCityResp.data.isTakeOutArea == 1) {
        activity.inOnlyOnline = false;
      } else {
        activity.inOnlyOnline = true;
        activity.tvTitle.setEnabled(false);
        activity.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_arrow, 0, 0, 0);
        activity.tvTitle.setText(CityManager.getCurrentCity().cityName);
      }
      // The flag is set here, before getRestaurantList runs, so the adapter already holds the mode
      // when the list is requested.
      activity.adapter.setInOnlyOnline(activity.inOnlyOnline);
      activity.getRestaurantList();
    }
  }
}
