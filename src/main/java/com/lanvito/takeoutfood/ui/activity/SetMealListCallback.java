/*
 * Applies a set-meal list response to SetMealListActivity. It first removes footers, switches to
 * the success state and stops the pull-to-refresh indicator. Then it either shows the
 * NoSetMealCallback empty page with the server message, or stamps each nested set meal with values
 * from the activity and replaces the adapter contents. The footer wrapper is refreshed at the end
 * in both cases, and a failure only stops the refresh and load-more indicators.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.bean.resp.SetMealListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoSetMealCallback;

class SetMealListCallback extends ResponseObserver<SetMealListResp> {
    final SetMealListActivity activity;

    SetMealListCallback(SetMealListActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SetMealListResp respBody) {
        if (this.activity.footerWrapper != null) {
            this.activity.footerWrapper.removeFooterViews();
        }
        this.activity.showSuccess();
        SmartRefreshLayout smartRefreshLayout = this.activity.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        // An error code, null data or an empty list all lead to the empty page, and the adapter is
        // left as it was.
        if (respBody.errorCode != 0 || respBody.data == null || LocaleUtils.isEmptyList(respBody.data.list)) {
            NoSetMealCallback.setTips(respBody.message);
            this.activity.mPackResaService.showCallback(NoSetMealCallback.class);
        } else {
            // Each child meal gets the activity's cityId, fromType and surl plus its parent
            // group's setMealType, so every child carries these values on its own.
            for (SetMealListResp.DataBean.ListBean rootBean : respBody.data.list) {
                if (!LocaleUtils.isEmptyList(rootBean.setMealList)) {
                    for (SetMealListResp.DataBean.ListBean.SetMealListBean setMealListBean : rootBean.setMealList) {
                        setMealListBean.lCityId = (this.activity.mAddress.cityId);  /*带地址的参数*/
                        setMealListBean.fromType = this.activity.fromType;
                        setMealListBean.surl = this.activity.surl;
                        setMealListBean.setMealType = rootBean.setMealType;
                    }
                }
            }
            // Clearing before addAll replaces the whole list rather than appending to it.
            this.activity.adapter.clear();
            this.activity.adapter.getItems().addAll(respBody.data.list);
        }

        if (this.activity.footerWrapper != null) {
            this.activity.footerWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(Throwable e) {
        // Only refresh and load-more are stopped here; footers, the success state and the adapter
        // are not touched.
        super.onFail(e);
        if (this.activity.refreshLayout != null) {
            this.activity.refreshLayout.finishRefresh();
            this.activity.refreshLayout.finishLoadMore();
        }
    }
}
