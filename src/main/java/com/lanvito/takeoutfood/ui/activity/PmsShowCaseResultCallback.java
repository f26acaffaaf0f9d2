/*
 * Applies the showcase reply to PmsShowCaseActivity. Both outcomes first end the refresh layout's
 * load-more. A usable reply switches the load service to its content and sets a new PmsH5Adapter
 * on the showcase list, replacing any earlier one. Any other reply shows the error page, and a
 * failed request shows the no-network page.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.adapter.PmsH5Adapter;
import com.lanvito.takeoutfood.bean.H5BaseBean;
import com.lanvito.takeoutfood.bean.PmsH5Resp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;

/**
 * Builds the showcase page from the server's modules; the page's base gives its id and view mode.
 * A page without modules shows the error page.
 */
class PmsShowCaseResultCallback extends ResponseObserver<PmsH5Resp> {
    final PmsShowCaseActivity activity;

    PmsShowCaseResultCallback(PmsShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PmsH5Resp resp) {
        activity.refreshLayout.finishLoadMore();
        // Each nesting level is checked in turn, so a reply that lacks data, inner data or modules
        // falls through to the error page instead of throwing.
        if (resp.errorCode == 0 && resp.data != null && resp.data.data != null && !LocaleUtils.isEmptyList(resp.data.data.modules)) {
            activity.mBaseLoadService.showSuccess();
            H5BaseBean base = resp.data.data.base;
            // With no base, the adapter gets an empty id string and type 0.
            activity.mRvShowCaseRestaurant.setAdapter(new PmsH5Adapter(activity, resp.data.data.modules, activity.fromType,
                    base == null ? "" : String.valueOf(base.id), activity.mRvShowCaseRestaurant, base == null ? 0 : base.type));
        } else {
            activity.mBaseLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onFail(Throwable error) {
        super.onFail(error);
        activity.refreshLayout.finishLoadMore();
        activity.mBaseLoadService.showCallback(NoNetworkCallback.class);
    }
}
