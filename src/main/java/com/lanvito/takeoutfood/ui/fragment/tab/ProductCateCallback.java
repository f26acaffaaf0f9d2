/*
 * Handles the product-category reply for OnlineFragment. A null reply or an empty list posts
 * MinBehaviorTask to the app bar and hides the tab indicator and the pager. Otherwise it posts
 * CollectBehaviorTask, shows both views and builds the tabs from the data. finishLoad runs in both
 * cases, so the loading state always ends after a successful reply.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ProductCateCallback extends ResponseObserver<ProductCateResp> {
    final OnlineFragment fragment;

    ProductCateCallback(OnlineFragment fragment, NetErrorListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    public void onFail(Throwable e) {
        super.onFail(e);
    }

    public void onSuccess(ProductCateResp resp) {
        if ((resp == null) || (LocaleUtils.isEmptyList(resp.data))) {
            // post defers the behaviour change to a later turn of the app bar's UI message queue
            // instead of running it at once.
            fragment.appBarLayout.post(new MinBehaviorTask(this));
            fragment.magicIndicator.setVisibility(View.GONE);
            fragment.mFrViewPager.setVisibility(View.GONE);
        } else {
            fragment.appBarLayout.post(new CollectBehaviorTask(this));
            fragment.magicIndicator.setVisibility(View.VISIBLE);
            fragment.mFrViewPager.setVisibility(View.VISIBLE);
            fragment.initProductTabs(resp.data);
        }
        fragment.finishLoad();
    }
}
