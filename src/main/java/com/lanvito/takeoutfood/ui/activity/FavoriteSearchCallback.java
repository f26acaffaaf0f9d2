/*
 * Fills the favourite-search results from a server reply. On a good reply with data, it hides the
 * search history and hot words, shows the favourite list, and rebuilds the activity's shared
 * dataList as maps that each hold a group label and a restaurant. Visible restaurants always come
 * before invisible ones. If both lists are empty, the list is cleared and the loading service
 * shows the no-favourite state. A failed reply or one without data shows the no-data layout
 * instead.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.FavoriteRestaurantResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoFavouriteCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FavoriteSearchCallback extends ResponseObserver<FavoriteRestaurantResp> {

    final SearchFavoriteActivity activity;

    FavoriteSearchCallback(SearchFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FavoriteRestaurantResp data) {
        if (data.errorCode == 0 && data.data != null) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.hotWordLayout.setVisibility(View.GONE);
            activity.mRvFavourite.setVisibility(View.VISIBLE);
            activity.mNoDataLayout.setVisibility(View.GONE);
            if (LocaleUtils.isEmptyList(data.data.invisible)
                    && LocaleUtils.isEmptyList(data.data.visible)) {
                // Clearing the list before setItems stops the adapter from keeping rows from an
                // earlier search.
                activity.dataList.clear();
                activity.myFavouriteAdapter.setItems(activity.dataList);
                ((BaseActivity) activity).mBaseLoadService.showCallback(NoFavouriteCallback.class);
            } else {
                // Invisible entries are collected here and appended after the whole visible loop.
                // For example, visible [A, B] and invisible [C] give the order A, B, C, each
                // tagged with its group's label string.
                List<Map<String, Object>> temp = new ArrayList<>();
                activity.dataList.clear();
                if (!LocaleUtils.isEmptyList(data.data.visible)) {
                    for (Restaurant restaurant : data.data.visible) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group", activity.getResources().getString(R.string.main_favourite_avail));
                        map.put("restaurant", restaurant);
                        activity.dataList.add(map);
                    }
                }
                if(!LocaleUtils.isEmptyList(data.data.invisible)){
                    for (Restaurant restaurant : data.data.invisible) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group", activity.getResources().getString(R.string.main_favourite_unavail));
                        map.put("restaurant", restaurant);
                        temp.add(map);
                    }
                }
                if (!LocaleUtils.isEmptyList(temp)) {
                    activity.dataList.addAll(temp);
                }
                activity.myFavouriteAdapter.setItems(activity.dataList);
            }
        } else {
            // mRvFavourite's visibility is not changed on this path, so it keeps whatever state it
            // had before.
            activity.recyclerView.setVisibility(View.GONE);
            activity.hotWordLayout.setVisibility(View.GONE);
            activity.mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }
}
