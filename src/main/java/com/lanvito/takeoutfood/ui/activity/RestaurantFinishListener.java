/*
 * Single-button dialog listener for RestaurantDetailsActivity that closes the activity when the
 * dialog's button is pressed.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class RestaurantFinishListener implements PublicDialog.OnSingleButtonClickListener {
    final RestaurantDetailsActivity activity;

    RestaurantFinishListener(RestaurantDetailsActivity restaurantDetailsActivity) {
        this.activity = restaurantDetailsActivity;
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnSingleButtonClickListener
    public void onSingleClick() {
        this.activity.finish();
    }
}
