/*
 * Completes the unconditional launch-detail request made by CheckCityCallback2. On code 0 it sorts
 * the items with LaunchDetailPositionComparator (a null list is left unsorted) and hands them,
 * with the parent's loginCallback, to getHomeData. A transport error passes an empty list instead.
 * A nonzero code calls nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailResp;
import com.lanvito.takeoutfood.utils.LaunchDetailPositionComparator;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CityHomeDataCallback extends ResponseObserver<LaunchDetailResp> {
  final CheckCityCallback2 parent;

  CityHomeDataCallback(CheckCityCallback2 owner) {
    this.parent = owner;
  }

  @Override
  public void onSuccess(LaunchDetailResp response) {
    if (response.errorCode == 0) {
      List<LaunchDetailItem> dataTmp = response.data;
      if (dataTmp != null) {
        Collections.sort(dataTmp, new LaunchDetailPositionComparator());
      }
      // dataTmp can still be null here when the reply had code 0 but no data.
      parent.fragment.getHomeData(parent.loginCallback, dataTmp);
    }
  }

  @Override
  public void onError(Throwable e) {
    List<LaunchDetailItem> dataTmp = new ArrayList<>();
    parent.fragment.getHomeData(parent.loginCallback, dataTmp);
  }
}
