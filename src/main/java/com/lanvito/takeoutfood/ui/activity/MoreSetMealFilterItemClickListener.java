/*
 * Applies a category picked from the set-meal filter popup. It writes the selection into the
 * activity's filter fields and both filter labels. It then clears the other filters, closes the
 * popups and triggers a refresh.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.SetCategoryResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;

class MoreSetMealFilterItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final MoreSetMealActivity activity;

    MoreSetMealFilterItemClickListener(MoreSetMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickListener(Object item, int position) {
        activity.selectFliter = (SetCategoryResp.DataBean.ListBean)item;
        // Default screen value: the category id, or "" when it is empty.
        activity.screen = !TextUtils.isEmpty(activity.selectFliter.categoryId) ? activity.selectFliter.categoryId + "" : "";
        activity.mTvStickyFliter.setText(activity.selectFliter.name);
        activity.mTvFliter.setText(activity.selectFliter.name);
        // When sub-categories exist, their non-empty ids replace the screen value as a
        // comma-separated list. For example, ids "3", "" and "7" build "3,7," and then "3,7" once
        // the trailing comma is removed. If every sub id is empty, the buffer stays empty and the
        // default from above is kept.
        if (!LocaleUtils.isEmptyList(activity.selectFliter.subData)) {
            StringBuffer buffer = new StringBuffer();
            for (SetCategoryResp.DataBean.ListBean.SubDataBean bean : activity.selectFliter.subData) {
                if (!TextUtils.isEmpty(bean.categoryId)) {
                    buffer.append(bean.categoryId);
                    buffer.append(",");
                }
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
                activity.screen = buffer.toString();
            }
        }
        // All selection fields are set before clearAllFilter and autoRefresh run, and popupWindow1
        // is cleared only after the popups are dismissed.
        activity.clearAllFilter(null);
        activity.dismissPopups();
        activity.autoRefresh();
        activity.popupWindow1 = null;
    }
}
