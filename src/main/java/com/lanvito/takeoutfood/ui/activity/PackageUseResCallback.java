/*
 * Fills the list of restaurants where a package can be used. A non-empty data list gets a new
 * PackCanUseResListAdapter, with the activity as item click listener, and the page switches to its
 * content state. An empty list shows the no-restaurant placeholder.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.adapter.PackCanUseResListAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.ApplyStoreRes;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoRestaurantCallback;

import java.util.List;

class PackageUseResCallback extends ResponseObserver<ApplyStoreRes> {

    final PackageUseResListActivity activity;

    PackageUseResCallback(PackageUseResListActivity packageUseResListActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        activity = packageUseResListActivity;
    }

    @Override
    public void onSuccess(ApplyStoreRes applyStoreRes) {
        if (!LocaleUtils.isEmptyList(applyStoreRes.data)) {
            List<Restaurant> dataBeans = applyStoreRes.data;
            activity.adapter = new PackCanUseResListAdapter(activity, dataBeans);
            activity.adapter.setOnItemClickListener(activity);
            activity.relResList.setAdapter(activity.adapter);
            // showSuccess runs after the adapter is set, so the content appears already filled.
            activity.showSuccess();
        } else {
            activity.mBaseLoadService.showCallback(NoRestaurantCallback.class);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Failure runs only the base handling set up with the NetErrorListener passed in.
        super.onFail(throwable);

    }
}
