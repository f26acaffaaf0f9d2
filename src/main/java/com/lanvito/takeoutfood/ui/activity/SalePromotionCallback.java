/*
 * Fills the sale promotion list. Every successful response shows the success state and ends the
 * refresh, and on errorCode 0 it shows either the list or the no-data view. Failures also end the
 * refresh after the base class handles them.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.lanvito.takeoutfood.bean.resp.SalePromotionResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SalePromotionCallback extends ResponseObserver<SalePromotionResp> {
    final ShowCaseSaleListActivity activity;

    SalePromotionCallback(ShowCaseSaleListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull SalePromotionResp resp) {
        activity. showSuccess();
        // finishRefresh also runs in onFail, so the refresh state ends either way.
        activity.refreshLayout.finishRefresh();
        if (resp.errorCode == 0) {
            // Null and empty data are treated alike, hiding the list and showing mLLNoData.
            // Otherwise the new data replaces activity.datas and the adapter's contents outright,
            // without appending.
            if (resp.data == null || resp.data.size() == 0) {
                activity. refreshLayout.setVisibility(View.GONE);
                activity. mLLNoData.setVisibility(View.VISIBLE);
            } else {
                activity. datas = resp.data;
                activity. showCaseSaleListAdapter.setData(activity. datas);
                activity. mLLNoData.setVisibility(View.GONE);
                activity. refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(@NonNull Throwable e) {
        // The base class's failure handling runs first.
        super.onFail(e);
        activity.refreshLayout.finishRefresh();
    }
}
