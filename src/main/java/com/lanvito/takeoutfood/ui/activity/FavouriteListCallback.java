/*
 * Fills the favourites list from a FavoriteRestaurantResp. Every success response first ends the
 * loading and pull-to-refresh states. The list is rebuilt only when the error code is 0 and either
 * list is non-empty; otherwise the list is emptied and the no-favourite placeholder is shown. On
 * failure, the superclass handles the error and then the indicators are stopped.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.FavoriteRestaurantResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoFavouriteCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FavouriteListCallback extends ResponseObserver<FavoriteRestaurantResp> {
    final MyFavouriteActivity activity;

    FavouriteListCallback(MyFavouriteActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FavoriteRestaurantResp response) {
        // Indicators are cleared before the error code is checked, so even a rejected response
        // never leaves the spinner running.
        activity.dismissLoading();
        activity.showSuccess();
        activity.refreshLayout.finishRefresh();
        if (response.errorCode == 0 && response.data != null &&
                (!LocaleUtils.isEmptyList(response.data.invisible) || !LocaleUtils.isEmptyList(response.data.visible))) {
            activity.refreshLayout.setVisibility(View.VISIBLE);
            // Non-orderable entries are collected separately and appended after the loop, so they
            // always follow the orderable ones. For example, visible [A, B] and invisible [C] give
            // A, B, C, labelled can_order, can_order, un_order.
            List<Map<String, Object>> invisibleRestList = new ArrayList<>();
            // dataList is cleared in place rather than replaced, so the adapter receives the same
            // list object each time.
            activity.dataList.clear();
            if (!LocaleUtils.isEmptyList(response.data.visible)) {
                for (Restaurant rest : response.data.visible) {
                    Map<String, Object> map = new HashMap<>();
                    // Each map holds a "group" label string and the Restaurant under "restaurant",
                    // and the adapter reads both from every entry.
                    String group1 = activity.getResources().getString(R.string.can_order);
                    map.put("group", group1);
                    map.put("restaurant", rest);
                    activity.dataList.add(map);
                }
            }
            if (!LocaleUtils.isEmptyList(response.data.invisible)) {
                for (Restaurant rest2 : response.data.invisible) {
                    Map<String, Object> map = new HashMap<>();
                    String group2 = activity.getResources().getString(R.string.un_order);
                    map.put("group", group2);
                    map.put("restaurant", rest2);
                    invisibleRestList.add(map);
                }
            }
            if (!LocaleUtils.isEmptyList(invisibleRestList)) {
                activity.dataList.addAll(invisibleRestList);
            }
            activity.myFavouriteAdapter.setItems(activity.dataList);
        } else {
            activity.dataList.clear();
            activity.myFavouriteAdapter.setItems(activity.dataList);
            ((BaseActivity) activity).mBaseLoadService.showCallback(NoFavouriteCallback.class);
        }
    }

    @Override
    public void onFail(Throwable e) {
        // Runs the superclass's failure handling first, then stops only the indicators, so the
        // current list stays on screen.
        super.onFail(e);

        activity.dismissLoading();
        activity.refreshLayout.finishRefresh();
    }
}
