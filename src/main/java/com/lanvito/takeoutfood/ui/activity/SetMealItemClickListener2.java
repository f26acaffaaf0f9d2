/*
 * Opens PackageDetailActivity for a tapped set meal in SetMealSearchActivity's list, carrying the
 * meal and store ids plus the activity's city, fromType and surl.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;

class SetMealItemClickListener2 implements LoadingListAdapter.OnItemClickListener {
    final SetMealSearchActivity activity;

    SetMealItemClickListener2(SetMealSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickListener(Object object, int position) {
        // The cast means every item in this adapter must be a MoreSetMealResp.DataBean.ListBean.
        MoreSetMealResp.DataBean.ListBean setMeal = (MoreSetMealResp.DataBean.ListBean) object;
        Intent intent = new Intent(this.activity, PackageDetailActivity.class);
        intent.putExtra("setMealId", setMeal.setMealId);
        intent.putExtra("branchId", setMeal.storeId);
        intent.putExtra("lCityId", this.activity.mAddress.city);
        // isXiangKu is always sent as true from this screen.
        intent.putExtra("isXiangKu", true);
        intent.putExtra("fromType", this.activity.fromType);
        intent.putExtra("surl", this.activity.surl);
        this.activity.startActivity(intent);
    }
}
