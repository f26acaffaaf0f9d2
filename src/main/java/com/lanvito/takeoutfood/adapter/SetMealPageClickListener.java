/*
 * Click handler for a page of a set-meal banner. The clicked page position indexes the bean's
 * setMealList. That entry's ids, type flag, fromType and surl are passed to PackageDetailActivity,
 * which is started from the row's context.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.resp.SetMealListResp;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.zhpan.bannerview.BannerViewPager;

class SetMealPageClickListener implements BannerViewPager.OnPageClickListener {
    final SetMealListAdapter.MaxSetmealItem item;
    final SetMealListResp.DataBean.ListBean bean;

    SetMealPageClickListener(SetMealListAdapter.MaxSetmealItem item, SetMealListResp.DataBean.ListBean bean) {

        this.item = item;
        this.bean = bean;
    }

    @Override
    public void onPageClick(int position) {
        // The page position must be a valid index into setMealList, since pages and list entries
        // are matched by the same index.
        SetMealListResp.DataBean.ListBean.SetMealListBean data = bean.setMealList.get(position);
        Intent intent = new Intent(item.context,
                PackageDetailActivity.class);
        intent.putExtra("setMealId", data.setMealId);
        intent.putExtra("branchId", data.branchId);
        intent.putExtra("lCityId", data.lCityId);
        // isXiangKu is added only when setMealType is "2"; for other types the extra is absent.
        if (TextUtils.equals("2", data.setMealType))
            intent.putExtra("isXiangKu", true);
        intent.putExtra("fromType", data.fromType);
        intent.putExtra("surl", data.surl);
        item.context.startActivity(intent);
    }
}
