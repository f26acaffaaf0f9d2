package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;

/**
 * The camera or storage permission was turned down for good: agreeing opens the app's settings
 * page, declining only says that the permission is needed.
 */
class PermissionDeniedCallback implements DialogUtils.OnConfirmCancelListener {
    final PersonalActivity activity;

    PermissionDeniedCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        AppUtils.openAppSettings(activity);
    }

    @Override
    public void onNegative() {
        activity.toast(R.string.permission_required);
    }
}
