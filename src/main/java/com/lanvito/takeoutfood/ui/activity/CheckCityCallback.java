/*
 * Reacts to the city check on the online home screen. A zero errorCode with data shows the top
 * view, restores the app bar's scroll flags and then starts the five content loads. Otherwise it
 * shows the not-in-city view, pins the app bar and stops the refresh layout, and loads no content.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvito.takeoutfood.bean.resp.CheckCityResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class CheckCityCallback extends ResponseObserver<CheckCityResp> {
    final OnlineHomeActivity activity;
    CheckCityCallback(OnlineHomeActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CheckCityResp checkCityResp) {
        if (checkCityResp.errorCode == 0 && checkCityResp.data != null) {
            activity.mNotCityView.setVisibility(View.GONE);
            activity.LoadCount = 0;
            AppBarLayout.LayoutParams layoutParams1 = (AppBarLayout.LayoutParams) activity.appBarLayout.getChildAt(0).getLayoutParams();
            // Flags are set again only when a failed check cleared them to 0, so flags that are
            // already present are kept.
            if (layoutParams1.getScrollFlags() == 0) {
                layoutParams1.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            }
            activity.mTopView.setVisibility(View.VISIBLE);
        } else {
            activity.showSuccess();
            AppBarLayout.LayoutParams layoutParams1 = (AppBarLayout.LayoutParams) activity.
                    appBarLayout.getChildAt(0).getLayoutParams();
            // Zero flags stop the first app bar child from scrolling or collapsing while the
            // not-in-city view is shown.
            layoutParams1.setScrollFlags(0);
            activity.mTopView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(checkCityResp.message) && activity.mTvTips != null) {
                activity.mTvTips.setText(checkCityResp.message);
            }
            if (activity.mNotCityView != null) {
                activity.mNotCityView.setVisibility(View.VISIBLE);
            }
            // Load more is turned off and both pending loads are finished, so the layout does not
            // keep showing its loading state.
            if (activity.refreshLayout != null) {
                activity.refreshLayout.setEnableLoadMore(false);
                activity.refreshLayout.finishLoadMore();
                activity.refreshLayout.finishRefresh();
            }
            return;
        }
        activity.loadShopInfo();
        activity.loadCategoryData();
        activity.loadHotData();
        activity.loadRecommendData();
        activity.loadAdData();
    }
}
