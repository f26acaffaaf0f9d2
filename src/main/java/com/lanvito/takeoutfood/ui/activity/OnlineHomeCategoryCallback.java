package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * Response handler for the product category list API call.
 * Shows and binds the ViewPager and tab indicator when categories are loaded,
 * or hides them when empty; the app bar layout is updated in both cases.
 */
class OnlineHomeCategoryCallback extends ResponseObserver<ProductCateResp> {

    final OnlineHomeActivity activity;

    OnlineHomeCategoryCallback(OnlineHomeActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductCateResp productCateResp) {
        // A null response or empty category list hides the tabs and pager. An app bar runnable is
        // posted in both branches, and finishLoad always runs.
        if (productCateResp == null || LocaleUtils.isEmptyList(productCateResp.data)) {
            // Posted so it runs later on the app bar's message queue, not during this callback.
            activity.appBarLayout.post(new AppBarBehaviorRunnable(this));
            activity.magicIndicator.setVisibility(View.GONE);
            activity.mFrViewPager.setVisibility(View.GONE);
        } else {
            activity.appBarLayout.post(new AppBarBehaviorSetter(this));
            activity.magicIndicator.setVisibility(View.VISIBLE);
            activity.mFrViewPager.setVisibility(View.VISIBLE);
            activity.setupCategoryTabs(productCateResp.data);
        }
        activity.finishLoad();
    }

    @Override
    public void onFail(Throwable throwable) {
        // Failure handling is left entirely to ResponseObserver.
        super.onFail(throwable);
    }
}
