/*
 * Handles the splash screen's privacy dialog. Agreeing records consent with the map SDK, then
 * initializes the app and schedules the move to the main screen. Declining records the refusal and
 * finishes every activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.amap.api.maps.MapsInitializer;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;

class PrivacyAgreeCallback implements DialogUtils.OnConfirmCancelListener {
    final SplashActivity activity;
    PrivacyAgreeCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onPositive() {
        MapsInitializer.updatePrivacyAgree(activity, true);
        activity.initApp();
        activity.goToMainDelayed();
    }

    @Override
    public void onNegative() {
        MapsInitializer.updatePrivacyAgree(activity, false);
        AppUtils.finishAllActivities();
    }
}
