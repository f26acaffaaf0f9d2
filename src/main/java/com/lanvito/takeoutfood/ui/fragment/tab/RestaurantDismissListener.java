/*
 * Restores the restaurant fragment's filter check state each time the popup window is dismissed.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.widget.PopupWindow;

class RestaurantDismissListener implements PopupWindow.OnDismissListener {
    final RestaurantFragment restaurantFragment;

    RestaurantDismissListener(RestaurantFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
    }

    @Override
    public void onDismiss() {
        restaurantFragment.restoreFilterChecks();
    }
}
