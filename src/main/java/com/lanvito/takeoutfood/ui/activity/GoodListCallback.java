/*
 * Fills GoodListActivity's product list from a product-list response, in one of two modes chosen
 * at construction. With isRefresh true, the data is appended to the existing adapter, or a new
 * adapter is created if there is none, and an empty page marks the layout as having no more data.
 * With isRefresh false, the adapter is replaced by one for the new data, and an empty result shows
 * the no-goods page and turns load-more off. Load-more is finished first in every case.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.adapter.GoodListAdapter;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoGoodCallback;

class GoodListCallback extends ResponseObserver<ProductListResp> {
  final GoodListActivity activity;
  final boolean isRefresh;

  GoodListCallback(GoodListActivity activity, boolean isRefresh) {
    this.activity = activity;
    this.isRefresh = isRefresh;
  }

  @Override
  public void onSuccess(ProductListResp productListResp) {
    activity.showSuccess();
    final SmartRefreshLayout refreshLayout = activity.refreshLayout;
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
    }
    // The isRefresh true path appends rather than replaces, so rows from earlier pages stay in the
    // list.
    if (isRefresh) {
      if (productListResp != null && !LocaleUtils.isEmptyList(productListResp.data)) {
        if (activity.adapter != null) {
          activity.adapter.addData(productListResp.data);
        } else {
          activity.adapter = new GoodListAdapter(activity, productListResp.data);
          activity.adapter.setOnItemClickListener(activity);
          activity.mRlGoodList.setAdapter(activity.adapter);
        }
      } else {
        if (refreshLayout != null) {
          refreshLayout.finishLoadMore();
          activity.refreshLayout.setNoMoreData(true);
        }
      }
    } else {
      if (productListResp != null && !LocaleUtils.isEmptyList(productListResp.data)) {
        activity.adapter = new GoodListAdapter(activity, productListResp.data);
        activity.adapter.setOnItemClickListener(activity);
        activity.mRlGoodList.setAdapter(activity.adapter);
      } else {
        LoadService mBaseLoadService =
            ((BaseActivity) activity).mBaseLoadService;
        if (mBaseLoadService != null) {
          mBaseLoadService.showCallback(NoGoodCallback.class);
        }
        if (refreshLayout != null) {
          refreshLayout.finishLoadMore();
          activity.refreshLayout.setEnableLoadMore(false);
        }
      }
    }
  }

  @Override
  public void onFail(Throwable fail) {
    super.onFail(fail);
  }
}
