/*
 * Buttons of a PublicDialog shown by RestaurantDetailsActivity. The left button finishes the
 * activity and closes the dialog; the right button only closes the dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

 class RestaurantExitDialogListener extends PublicDialog.OnButtonClickListener {
    final PublicDialog dialog;
     final RestaurantDetailsActivity activity;
    RestaurantExitDialogListener(final RestaurantDetailsActivity activity, final PublicDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onLeftClick() {
        activity.finish();
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
    }
}
