package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;

/**
 * Opens PackageDetailActivity for the tapped set meal. It passes the meal and store ids together
 * with the activity's city, fromType and surl, and always sets isXiangKu to true.
 */
class SetMealItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final MoreSetMealActivity activity;

    SetMealItemClickListener(MoreSetMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickListener(Object item, int position) {
        // This cast requires each list item to be a MoreSetMealResp.DataBean.ListBean.
        MoreSetMealResp.DataBean.ListBean bean = (MoreSetMealResp.DataBean.ListBean)item;
        Intent intent = new Intent(activity, PackageDetailActivity.class);
        intent.putExtra("setMealId", bean.setMealId);
        intent.putExtra("branchId", bean.storeId);
        // activity.mAddress must be non-null here. Its city is sent as the "lCityId" extra.
        intent.putExtra("lCityId", activity.mAddress.city);
        intent.putExtra("isXiangKu", true);
        intent.putExtra("fromType", activity.fromType);
        intent.putExtra("surl", activity.surl);
        activity.startActivity(intent);
    }
}
