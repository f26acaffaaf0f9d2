/*
 * Fills the online fragment's recommendation list from the response, or hides the list when there
 * is nothing to show, then calls finishLoad in both cases.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;

import com.lanvito.takeoutfood.adapter.ProductRecommendsListAdapter;
import com.lanvito.takeoutfood.bean.resp.ProductRecommendsResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

 class ProductRecommendsCallback extends ResponseObserver<ProductRecommendsResp> {

     final OnlineFragment fragment;

         ProductRecommendsCallback(OnlineFragment fragment, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.fragment = fragment;
    }

    @Override
    public void onFail(Throwable e) {
        // On failure only the base handling runs; unlike onSuccess, finishLoad is not called.
        super.onFail(e);
    }

    @Override
    public void onSuccess(ProductRecommendsResp recommendusResp) {
        // A null response or empty data hides the view. Each success builds a new adapter from the
        // fresh data instead of updating the previous one.
        if (recommendusResp != null && !LocaleUtils.isEmptyList(recommendusResp.data)) {
            fragment.canContentView.setVisibility(View.VISIBLE);
            ProductRecommendsListAdapter mProductRecommendsListAdapter =
                    new ProductRecommendsListAdapter(fragment.getActivity(), recommendusResp.data);
            fragment.canContentView.setAdapter(mProductRecommendsListAdapter);
        } else {
            fragment.canContentView.setVisibility(View.GONE);
        }
        fragment.finishLoad();
    }
}
