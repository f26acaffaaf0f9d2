/*
 * Handles the server's check of the current city and switches the online fragment between its
 * normal content and a not-in-service view. With error code 0 and data present, it shows the top
 * view, expands the app bar, lets the header scroll and starts the five content loads. Otherwise
 * it pins the header, hides the top view, shows the tip view and dismisses loading. Both branches
 * end the refresh and load-more animations and turn load more off.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.bean.resp.CheckCityResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

 class CheckCityCallback3 extends ResponseObserver<CheckCityResp> {
         final OnlineFragment fragment;

     CheckCityCallback3(OnlineFragment fragment, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CheckCityResp checkCityResp) {
        // Both conditions are needed, so a zero error code with null data still takes the
        // invalid-city branch.
        if (checkCityResp.errorCode == 0 && checkCityResp.data != null) {//city is valid
            fragment.mNotCityView.setVisibility(View.GONE);
            fragment.mTopView.setVisibility(View.VISIBLE);
            fragment.appBarLayout.setExpanded(true);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) fragment.appBarLayout.getChildAt(0).getLayoutParams();
            // 3 is SCROLL_FLAG_SCROLL (1) combined with SCROLL_FLAG_EXIT_UNTIL_COLLAPSED (2), so
            // the first child scrolls off until the bar is collapsed.
            params.setScrollFlags(3);
            // LoadCount goes back to 0 before the five loads below are started.
            fragment.LoadCount = 0;
            if (fragment.mNotCityView != null) {
                fragment.mNotCityView.setVisibility(View.GONE);
            }
            if (fragment.refreshLayout != null) {
                fragment.refreshLayout.setEnableLoadMore(false);
                fragment.refreshLayout.finishLoadMore();
                fragment.refreshLayout.finishRefresh();
            }
            // The five requests are started one after another without waiting for each other, and
            // loading is not dismissed in this branch.
            fragment.loadBanner();
            fragment.loadOnlineCategory();
            fragment.loadProductRecommends();
            fragment.loadOnlineAdList();
            fragment.loadProductCate();
        } else {//city is invalid
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) fragment.appBarLayout.getChildAt(0).getLayoutParams();
            // Flag 0 turns scrolling off, so the header stays fixed while the not-city view is
            // shown.
            params.setScrollFlags(0);
            fragment.mTopView.setVisibility(View.GONE);
            // The server message replaces the tip text only when it is non-empty; otherwise the
            // tip keeps its current text.
            if (!TextUtils.isEmpty(checkCityResp.message) && fragment.mTvTips != null) {
                fragment.mTvTips.setText(checkCityResp.message);
            }
            if (fragment.mNotCityView != null) {
                fragment.mNotCityView.setVisibility(View.VISIBLE);
            }
            if (fragment.refreshLayout != null) {
                fragment.refreshLayout.setEnableLoadMore(false);
                fragment.refreshLayout.finishLoadMore();
                fragment.refreshLayout.finishRefresh();
            }
            // Only the invalid branch dismisses loading here, because it starts no further
            // requests.
            fragment.dismissLoading();
        }
    }
}
