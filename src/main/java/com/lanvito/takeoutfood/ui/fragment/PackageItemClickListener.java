/*
 * Turns a tap on a package row into a detail request for that meal, using the host activity's menu
 * id and the cached location id. The reply goes to PackageBuyCallback, which opens the detail
 * screen.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.RxTransformers;

class PackageItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final PackageFragment fragment;

    PackageItemClickListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClickListener(Object o, int position) {
        // The adapter passes the row item as an Object; anything other than a PackageDetail makes
        // this cast throw.
        PackageDetail detail = (PackageDetail) o;
        // The request is composed with the fragment's lifecycle binding and its default loading
        // dialog before the callback subscribes.
        ApiClient
                .getInstance()
                .fetchPackageDetail(detail.setMealId, fragment.activity.getfoodMenuId(), AppCache.getCurrentLocationId(), "1")
                .compose(RxTransformers.bindUntilDestroyFragment(this.fragment))
                .compose(RxTransformers.withLoadingDialogDefault(this.fragment))
                .subscribe(new PackageBuyCallback(this, detail));
    }
}
