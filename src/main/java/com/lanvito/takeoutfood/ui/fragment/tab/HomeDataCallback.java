/*
 * Completes the extra launch-detail request that CheckCityCallback2 makes when it switches
 * SharedState.selectedIndex to 1. On code 0 it sorts the items with
 * LaunchDetailPositionComparator, unless the list is null, and passes them with the parent's
 * loginCallback to getHomeData. A transport error passes an empty list, and a nonzero code calls
 * nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailResp;
import com.lanvito.takeoutfood.utils.LaunchDetailPositionComparator;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class HomeDataCallback extends ResponseObserver<LaunchDetailResp> {
  final CheckCityCallback2 parent;

  HomeDataCallback(CheckCityCallback2 owner) {
    this.parent = owner;
  }

  @Override
  public void onSuccess(LaunchDetailResp response) {
    if (response.errorCode == 0) {
      List<LaunchDetailItem> dataTmp = response.data;
      if (dataTmp != null) {
        Collections.sort(dataTmp, new LaunchDetailPositionComparator());
      }
      parent.fragment.getHomeData(parent.loginCallback, dataTmp);
    }
  }

  @Override
  public void onError(Throwable e) {
    List<LaunchDetailItem> dataTmp = new ArrayList<>();
    // An empty list rather than null lets getHomeData build the page without launch items after a
    // failure.
    parent.fragment.getHomeData(parent.loginCallback, dataTmp);
  }
}
