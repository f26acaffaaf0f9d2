/*
 * When the package order check returns errorCode 0, opens MakePackageActivity with the set meal,
 * branch, source and store details of PackageDetailActivity. Otherwise it toasts the server
 * message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.resp.PackageViewOrderRes;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.io.Serializable;

class PackageViewOrderCallback extends ResponseObserver<PackageViewOrderRes> {

    final PackageDetailActivity activity;

    PackageViewOrderCallback(final PackageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final PackageViewOrderRes res) {
        if (res != null && res.errorCode == 0) {
            Intent intent = new Intent(activity, MakePackageActivity.class);
            intent.putExtra("setMealId", activity.setMealId);
            // An empty branchId falls back to the branch in the loaded package data and is written
            // back to the activity, so later calls reuse it.
            if (TextUtils.isEmpty(activity.branchId)) {
                activity.branchId = activity.data.branchId;
            }
            intent.putExtra("branchId", activity.branchId);
            intent.putExtra("External", activity.External);
            intent.putExtra("fromType", activity.fromType);
            intent.putExtra("isXiangKu", activity.isXiangKu);
            intent.putExtra("surl", activity.surl);
            // applyToStores goes in as a Serializable extra, so its runtime list type must
            // implement Serializable.
            intent.putExtra("applyToStores", (Serializable) activity.data.applyToStores);
            activity.startActivity(intent);
        } else {
            activity.toast(res.message);
        }
    }

}
