package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.PackageViewOrderRes;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PackageOrderCallback extends ResponseObserver<PackageViewOrderRes> {
    final MakePackageActivity activity;

    PackageOrderCallback(MakePackageActivity packagemakeactivity) {
        super();
        activity = packagemakeactivity;
    }

    @Override
    public void onSuccess(PackageViewOrderRes packageorderres) {
        // On success the order is shown and loading gives way to content; any other result shows
        // the message, if any, and closes the screen.
        if (packageorderres != null && packageorderres.errorCode == 0) {
            activity.showOrderInfo(packageorderres);
            activity.dismissLoading();
            activity.showSuccess();
        } else {
            if (packageorderres != null) {
                activity.toast(packageorderres.message);
            }
            activity.finish();
        }
    }
}
