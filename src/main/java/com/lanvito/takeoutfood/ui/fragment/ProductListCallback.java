/*
 * Fills the search fragment's product list from a product list response. loadMore selects between
 * appending a page and replacing the list. An empty appended page marks no more data. An empty
 * first page shows the NoGoodCallback state and turns load-more off. showSuccess and
 * finishLoadMore run first for every successful response.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.adapter.GoodListAdapter;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoGoodCallback;

class ProductListCallback extends ResponseObserver<ProductListResp> {
    final OnlineSearchFragment fragment;

    /**
     * true when this response is a further page for the current results, false for a fresh search.
     */
    final boolean loadMore;

    ProductListCallback(OnlineSearchFragment onlineSearchFragment, boolean z) {
        this.fragment = onlineSearchFragment;
        this.loadMore = z;

    }

    @Override
    public void onSuccess(ProductListResp productListResp) {

        fragment.showSuccess();

        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadMore();
        }


        if (loadMore) {

            /**
             * 存在没有数据，的情况，所以需要判断
             */
            if (productListResp != null && !LocaleUtils.isEmptyList(productListResp.data)) {

                // With an adapter already present, the page is appended. Without one, the page
                // becomes the first list and gets the item click listener and the RecyclerView.
                if (fragment.adapter != null ) {
                    fragment.adapter.addItems(productListResp.data);
                }else {
                    fragment.adapter= new GoodListAdapter( fragment.getActivity(), productListResp.data);
                    fragment.adapter.setOnItemClickListener(fragment);
                    fragment.mRlGoodList.setAdapter(fragment.adapter);
                }

            } else {

                // An empty appended page ends paging through setNoMoreData, leaving the existing
                // items shown.
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.finishLoadMore();
                    fragment.refreshLayout.setNoMoreData(true);
                }
            }

        }
        else {

            if (productListResp != null && !LocaleUtils.isEmptyList(productListResp.data)) {

                // A fresh search always builds a new adapter, so earlier results are dropped
                // rather than merged.
                fragment.adapter= new GoodListAdapter( fragment.getActivity(), productListResp.data);

                fragment.adapter.setOnItemClickListener(fragment);
                fragment.mRlGoodList.setAdapter(fragment.adapter);

            } else {
                // Empty first results switch the load service to the no-goods view when one
                // exists.
                if (fragment.mBaseLoadService != null) {
                    fragment.mBaseLoadService.showCallback(NoGoodCallback.class);
                }

                if (fragment.refreshLayout != null) {

                    fragment.refreshLayout.finishLoadMore();

                    // Load-more is disabled outright here, whereas the append branch only marks no
                    // more data.
                    fragment.refreshLayout.setEnableLoadMore(false);

                }
            }

        }


    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
    }


}
