/*
 * Opens PackageDetailActivity for a tapped search result. The extras are the result's setMealId,
 * an isXiangKu flag set to true, and the search activity's fromType and surl.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;

/**
 * A tapped search result opens that set meal's detail.
 */
class SetMealSearchItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final SetMealSearchActivity activity;

    SetMealSearchItemClickListener(SetMealSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickListener(Object item, int position) {
        // The cast assumes the adapter holds only MoreSetMealResp list beans, which is what
        // SetMealSearchCallback adds; any other item type would throw a ClassCastException.
        MoreSetMealResp.DataBean.ListBean bean = (MoreSetMealResp.DataBean.ListBean) item;
        Intent intent = new Intent(activity, PackageDetailActivity.class);
        intent.putExtra("setMealId", bean.setMealId);
        intent.putExtra("isXiangKu", true);
        intent.putExtra("fromType", activity.fromType);
        intent.putExtra("surl", activity.surl);
        activity.startActivity(intent);
    }
}
