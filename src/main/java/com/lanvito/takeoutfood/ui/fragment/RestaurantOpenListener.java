/*
 * Button listener for the second warning dialog. Its right button opens RestaurantDetailsActivity
 * for the restaurant held by the WarningCallback reached through warningListener, using the same
 * extras as that callback's direct open; its left button does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.widget.PublicDialog;

class RestaurantOpenListener extends PublicDialog.OnButtonClickListener {

    final WarningDialogListener2 warningListener;

    RestaurantOpenListener(WarningDialogListener2 warningDialogListener2) {
        this.warningListener = warningDialogListener2;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        // res_come_form is 2 here, as on each path in these files that opens the details screen.
        Intent intent = new Intent(this.warningListener.parentCallback.fragment.getActivity(),
                RestaurantDetailsActivity.class);
        intent.putExtra("branchId", this.warningListener.parentCallback.restaurant.branchId);
        intent.putExtra("res_come_form", 2);
        intent.putExtra("fromType", this.warningListener.parentCallback.fragment.fromType);
        intent.putExtra("surl", this.warningListener.parentCallback.fragment.surl);
        this.warningListener.parentCallback.fragment.startActivity(intent);
    }
}
