/*
 * Handles the buttons of a PublicDialog opened from RestaurantPageChangeListener: the left button
 * finishes the outer listener's activity and then dismisses the dialog, while the right button
 * only dismisses it and leaves the activity open.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ExitDialogListener extends PublicDialog.OnButtonClickListener {
    final PublicDialog dialog;
    final RestaurantPageChangeListener outer;

    ExitDialogListener(RestaurantPageChangeListener restaurantPageChangeListener, PublicDialog publicDialog) {
        this.outer = restaurantPageChangeListener;
        this.dialog = publicDialog;
    }

    @Override 
    public void onLeftClick() {
        this.outer.activity.finish();
        this.dialog.dismiss();
    }

    @Override 
    public void onRightClick() {
        this.dialog.dismiss();
    }
}
