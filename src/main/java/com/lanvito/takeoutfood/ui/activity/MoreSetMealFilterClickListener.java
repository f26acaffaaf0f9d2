/*
 * Applies a tapped sub-category filter in MoreSetMealActivity. It stores the chosen SubDataBean as
 * selectSubFliter, highlights it in the SubFilterAdapter by categoryId, and copies that id into
 * screen (an empty id leaves screen empty). It then reloads the list.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.adapter.SubFilterAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.SetCategoryResp;

class MoreSetMealFilterClickListener implements LoadingListAdapter.OnItemClickListener {
    final MoreSetMealActivity activity;
    final SubFilterAdapter adapter;

    MoreSetMealFilterClickListener(MoreSetMealActivity moreSetMealActivity, SubFilterAdapter subFilterAdapter) {
        this.activity = moreSetMealActivity;
        this.adapter = subFilterAdapter;
    }

    @Override
    public void onItemClickListener(Object obj, int i) {
        this.activity.selectSubFliter = (SetCategoryResp.DataBean.ListBean.SubDataBean) obj;
        this.adapter.setSelectedId(this.activity.selectSubFliter.categoryId);
        this.activity.screen = !TextUtils.isEmpty(this.activity.selectSubFliter.categoryId) ? "" + this.activity.selectSubFliter.categoryId : "";
        // currentPage is reset to 0 before autoRefresh, so the reload starts the filtered list
        // from the beginning instead of continuing the old paging.
        this.activity.currentPage = 0;
        this.activity.autoRefresh();
    }
}
