/*
 * Fills the recommendations list on the online home screen from the server reply. A null reply or
 * empty data hides the list. Otherwise the list is shown with a new ProductRecommendsListAdapter
 * over the data.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.adapter.ProductRecommendsListAdapter;
import com.lanvito.takeoutfood.bean.resp.ProductRecommendsResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ProductRecommendsCallback extends ResponseObserver<ProductRecommendsResp> {
    final OnlineHomeActivity activity;
    ProductRecommendsCallback(OnlineHomeActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductRecommendsResp resp) {
        if (resp == null || LocaleUtils.isEmptyList(resp.data)) {
            activity.canContentView.setVisibility(View.GONE);
        } else {
            activity.canContentView.setVisibility(View.VISIBLE);
            ProductRecommendsListAdapter adapter = new ProductRecommendsListAdapter(activity, resp.data);
            activity.canContentView.setAdapter(adapter);
        }
        // finishLoad is called on both the empty path and the filled path.
        activity.finishLoad();
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
    }
}
