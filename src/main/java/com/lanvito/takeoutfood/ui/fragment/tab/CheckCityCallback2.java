/*
 * Processes the city-check reply for RestaurantFragment. When the code is 0 and data is present,
 * it stores takeoutStatus and isTakeOutArea in SharedState. It then sets SharedState.selectedIndex
 * to 0 when both values equal 1, and to 1 otherwise. When that index changes, it restarts
 * MainActivity on the restaurant tab. It finishes by requesting launch detail, whose callback
 * passes the sorted items to getHomeData. Any other reply disables load-more, ends the refresh and
 * shows the NoCityCallback page.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.CheckCityResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SharedState;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.trello.rxlifecycle2.components.support.RxFragment;

import okhttp3.RequestBody;

class CheckCityCallback2 extends ResponseObserver<CheckCityResp> {
  final RestaurantFragment fragment;
  /**
   * Not read here; both launch-detail callbacks pass it on unchanged as the first argument of
   * getHomeData.
   */
  final RequestBody loginCallback;

  CheckCityCallback2(RestaurantFragment owner, NetErrorListener netErrorListener, RequestBody loginCallback) {
    super(netErrorListener);
    this.fragment = owner;
    this.loginCallback = loginCallback;
  }

  @Override
  public void onSuccess(CheckCityResp response) {
    if (response.errorCode == 0) {
      if (response.data != null) {
        // The chained assignment writes the status into SharedState.selectedId and into the local
        // in one step. So other screens see the value this branch decides on.
        int takeoutStatus = SharedState.selectedId = response.data.takeoutStatus;
        int takeOutArea = SharedState.selectedType = response.data.isTakeOutArea;
        //点餐状态
        if (takeoutStatus == 1 && takeOutArea == 1) {
          //是外卖地址
          if (SharedState.selectedIndex != 0) {
            SharedState.selectedIndex = 0;
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            intent.putExtra("TabName", "restuarantTab");
            fragment.getActivity().startActivity(intent);
          }
        } else {
          // Any combination other than status 1 and area 1 lands here, for example status 1 with
          // area 0. In that case the index is set to 1.
          if (SharedState.selectedIndex != 1) {
            SharedState.selectedIndex = 1;
            // When the index switches to 1, this request with HomeDataCallback is made in addition
            // to the unconditional request below. Each callback calls getHomeData on its own.
            ApiClient.getInstance().fetchLaunchDetail(AppCache.getCurrentLocationId()).compose(RxTransformers.bindUntilDestroyFragment(fragment)).subscribe(new HomeDataCallback(this));
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            intent.putExtra("TabName", "restuarantTab");
            fragment.getActivity().startActivity(intent);
          } else {
            // The host activity must be a MainActivity here, or the cast throws
            // ClassCastException.
            MainActivity act = (MainActivity) fragment.getActivity();
            act.refreshTaoBao();
          }
        }

        ApiClient.getInstance().fetchLaunchDetail(AppCache.getCurrentLocationId())
                .compose(RxTransformers.bindUntilDestroyFragment(fragment)).subscribe(new CityHomeDataCallback(this));
        // Returning here keeps the no-city handling below for replies with a nonzero code, or with
        // code 0 but null data.
        return;
      }
    }

    fragment.refreshLayout.setEnableLoadMore(false);
    if (!TextUtils.isEmpty(response.message)) {
      // An empty server message leaves whatever tip NoCityCallback already holds.
      NoCityCallback.setTips(response.message);
    }
    SmartRefreshLayout refreshLayout = fragment.refreshLayout;
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
      fragment.refreshLayout.finishRefresh();
    }
    // The restaurant loader is marked successful while the outer loader switches to the no-city
    // page, so only the no-city view is shown.
    fragment.mRestBaseLoadService.showSuccess();
    fragment.mBaseLoadService.showCallback(NoCityCallback.class);
  }
}
