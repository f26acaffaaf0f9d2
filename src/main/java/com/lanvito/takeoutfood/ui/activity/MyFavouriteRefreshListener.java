package com.lanvito.takeoutfood.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh on the favourites list loads the list again; FavouriteListCallback ends the
 * refresh.
 */
class MyFavouriteRefreshListener implements OnRefreshListener {
    final MyFavouriteActivity activity;

    MyFavouriteRefreshListener(MyFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadFavourites();
    }
}
