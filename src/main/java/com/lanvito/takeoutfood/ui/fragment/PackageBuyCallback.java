/*
 * Opens the set-meal detail screen once the detail request for a tapped package succeeds. The
 * parent listener gives access to the PackageFragment and its RestaurantDetailsActivity. The
 * activity's menu, branch, restaurant and entry values go into the intent along with the tapped
 * meal's id.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.resp.PackageDetailResp;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PackageBuyCallback extends ResponseObserver<PackageDetailResp> {
    final PackageItemClickListener parentListener;
    final PackageDetail detail;

    PackageBuyCallback(PackageItemClickListener parentListener, PackageDetail detail) {
        this.parentListener = parentListener;
        this.detail = detail;
    }

    @Override
    public void onSuccess(PackageDetailResp packageDetailResp) {
        // Only a non-null reply with errorCode 0 opens the screen; any other reply shows its
        // message as a toast.
        if (packageDetailResp != null && packageDetailResp.errorCode == 0) {
            // The reply body is not read further: the intent carries only values already held by
            // the tapped item, the fragment and its host activity.
            Intent intent = new Intent(parentListener.fragment.getActivity(), PackageDetailActivity.class);
            intent.putExtra("setMealId", detail.setMealId);
            intent.putExtra("foodMenuId", parentListener.fragment.activity.getfoodMenuId());
            intent.putExtra("branchId", parentListener.fragment.addCartBranchId);
            intent.putExtra("resId", parentListener.fragment.activity.getAddResId());
            intent.putExtra("mainrestaurant", parentListener.fragment.activity.getMainRetaurant());
            intent.putExtra("fromType", parentListener.fragment.activity.fromType);
            intent.putExtra("External", parentListener.fragment.activity.External);
            intent.putExtra("surl", parentListener.fragment.activity.surl);
            // The fragment starts the activity, so the screen opens from the fragment's host.
            parentListener.fragment.startActivity(intent);
        } else {
            parentListener.fragment.toast(packageDetailResp.message);
        }
    }
}
