/*
 * Applies a page of products to MoreGoodsFragment, with the isRefresh flag choosing the branch.
 * When it is true, rows are appended to the existing adapter, or a first adapter is made, and an
 * empty page marks the list as having no more data. When it is false, a new adapter replaces the
 * list and an empty page turns load-more off. The fragment is the item click listener of every
 * adapter created here.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.adapter.ProductsListAdapter;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MoreGoodsListCallback extends ResponseObserver<ProductListResp> {
    final MoreGoodsFragment fragment;

    final boolean isRefresh;

    MoreGoodsListCallback(MoreGoodsFragment moreGoodsFragment, boolean isRefresh) {
        this.fragment = moreGoodsFragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(ProductListResp productListResp) {
        // The load-more indicator is finished before any branch runs, so it stops even when the
        // response is null.
        if (this.fragment.refreshLayout != null) {
            this.fragment.refreshLayout.finishLoadMore();
        }
        boolean refresh = this.isRefresh;
        if (refresh) {
            if (productListResp == null || LocaleUtils.isEmptyList(productListResp.data)) {
                if (this.fragment.refreshLayout != null) {
                    this.fragment.refreshLayout.finishLoadMore();
                    this.fragment.refreshLayout.setNoMoreData(true);
                    return;
                }
                return;
            } else if (this.fragment.adapter != null) {
                this.fragment.adapter.addItems(productListResp.data);
                return;
            } else {
                MoreGoodsFragment moreGoodsFragment = this.fragment;
                moreGoodsFragment.adapter = new ProductsListAdapter(moreGoodsFragment.getActivity(),
                        productListResp.data);
                this.fragment.adapter.setOnItemClickListener(this.fragment);
                this.fragment.rlAd.setAdapter(this.fragment.adapter);
                return;
            }
        }
        // Reached only when isRefresh is false; here the adapter is always replaced, so earlier
        // rows are dropped.
        if (productListResp == null || LocaleUtils.isEmptyList(productListResp.data)) {
            if (this.fragment.refreshLayout != null) {
                this.fragment.refreshLayout.finishLoadMore();
                this.fragment.refreshLayout.setEnableLoadMore(false);
                return;
            }
            return;
        }
        MoreGoodsFragment moreGoodsFragment2 = this.fragment;
        moreGoodsFragment2.adapter = new ProductsListAdapter(moreGoodsFragment2.getActivity(),
                productListResp.data);
        this.fragment.adapter.setOnItemClickListener(this.fragment);
        this.fragment.rlAd.setAdapter(this.fragment.adapter);
    }

    /**
     * Failures are left to the superclass; the load-more indicator is not finished on this path.
     */
    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
    }
}
