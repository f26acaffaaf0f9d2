/*
 * Handles a page of set-meal search results for SetMealSearchActivity, reading and changing its
 * currentPage, adapter, footerWrapper and refreshLayout. It first removes footers, ends loading,
 * hides the hot-word area and shows the results. A first page with no data shows the
 * NoSetMealCallback state. Otherwise page 1 clears the adapter, new items are appended, load-more
 * is turned on or off, and a later page with no data gets an END footer. A failure rolls
 * currentPage back by one.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoSetMealCallback;

class MoreSetMealCallback3 extends ResponseObserver<MoreSetMealResp> {

    final SetMealSearchActivity activity;

    MoreSetMealCallback3(SetMealSearchActivity setMealSearchActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        activity = setMealSearchActivity;
    }

    @Override
    public void onSuccess(MoreSetMealResp bean) {
        // Footers left from an earlier page, such as the END marker, are removed before deciding
        // what to show now.
        if (activity.footerWrapper != null) {
            activity.footerWrapper.removeFootViews();
        }
        activity.showSuccess();
        activity.dismissLoading();
        // The hot-word area and the result list are switched before any branch, so even the empty
        // state leaves the list area visible.
        activity.hotWordLayout.setVisibility(View.GONE);
        activity.refreshLayout.setVisibility(View.VISIBLE);
        if (bean.errorCode == 0) {
            //list有值，显示list,否则显示无相关搜索次
            if (activity.currentPage == 1 && bean.data == null) {
                //无 显示无相关
                NoSetMealCallback.setTips(bean.message);
                ((BaseActivity) activity).mBaseLoadService.showCallback(NoSetMealCallback.class);
                if (activity.refreshLayout != null) {
                    activity.refreshLayout.setEnableLoadMore(false);
                    activity.refreshLayout.finishLoadMore();
                    activity.refreshLayout.finishRefresh();
                }
                return;
            } else {
                // currentPage - 1 == 0 is the same test as currentPage == 1: the first page
                // replaces the list, later pages append to it.
                if (activity.currentPage - 1 == 0) {
                    activity.adapter.clearData();
                }
                if (bean.errorCode == 0) {
                    if (bean.data != null) {
                        // A null or empty list adds nothing, but the adapter is still refreshed
                        // through footerWrapper and load-more is turned back on.
                        if (!LocaleUtils.isEmptyList(bean.data.list)) {
                            activity.adapter.getDataList().addAll(bean.data.list);
                        }
                    }
                    if (activity.footerWrapper != null) {
                        activity.footerWrapper.notifyDataSetChanged();
                    }
                    if (activity.refreshLayout != null) {
                        activity.refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    activity.currentPage--;
                }

                // A page with no items while the list already holds items means the end was
                // reached, so load-more is switched off; with nothing listed it stays on from
                // above.
                if (bean.data == null
                        || bean.data.list == null
                        || bean.data.list.size() == 0) {
                    if (activity.adapter.getItemCount() > 0) {
                        if (activity.refreshLayout != null) {
                            activity.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
                /*动态添加*/
                //首页不加
                if (activity.currentPage == 1) {

                } else {
                    // On page 2 or later only a null data block adds the END footer; e.g. page 3
                    // with an empty data.list switches load-more off above but shows no footer.
                    if (bean.data == null) {
                        activity.footerWrapper.removeFootViews();
                        TextView end = new TextView(activity.getApplicationContext());
                        // The footer spans the full width and is 30dp tall, converted to pixels.
                        end.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                DensityUtils2.dp2px(30f)));
                        end.setGravity(Gravity.CENTER);
                        end.setTextSize(15f);
                        end.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.color_d1d1d1));
                        end.setText("—— END ——");
                        activity.footerWrapper.addFootView(end);
                        if (activity.refreshLayout != null) {
                            activity.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }
        } else {
            // With a nonzero errorCode a first page with no data shows the server message as the
            // empty-state tip; every other case gets the END footer and load-more is switched off.
            if (activity.currentPage == 1 && bean.data == null) {
                //无 显示无相关
                NoSetMealCallback.setTips(bean.message);
                ((BaseActivity) activity).mBaseLoadService.showCallback(NoSetMealCallback.class);
            } else {

                /*动态添加*/
                activity.footerWrapper.removeFootViews();
                TextView end = new TextView(activity.getApplicationContext());
                end.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils2.dp2px(30f)));
                end.setGravity(Gravity.CENTER);
                end.setTextSize(15f);
                end.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.color_d1d1d1));
                end.setText("—— END ——");
                activity.footerWrapper.addFootView(end);
                if (activity.refreshLayout != null) {
                    activity.refreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // The early return above finishes refresh and load-more itself.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishLoadMore();
            activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFail(Throwable e) {
        // The base failure handling runs first, then the loading dialog is dismissed and refresh
        // and load-more are ended so the layout stops spinning.
        super.onFail(e);
        activity.dismissLoading();
        // The page counter is stepped back; e.g. a failed request for page 3 leaves currentPage at
        // 2.
        activity.currentPage--;
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
        }
    }
}
