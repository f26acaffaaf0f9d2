/*
 * Whenever the attached popup window is dismissed, tells the restaurant package screen to restore
 * its filter check states.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final RestaurantPackageActivity activity;

    PopupDismissListener(RestaurantPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.restoreFilterChecks();
    }

}
