/*
 * Button handler for the second warning dialog opened by WarningDialogListener. The left button
 * does nothing; the right button opens RestaurantDetailsActivity for the restaurant held by the
 * originating RestaurantWarningCallback, passing on the search fragment's fromType and surl.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.widget.PublicDialog;

class OpenDetailsClickListener extends PublicDialog.OnButtonClickListener {

    final WarningDialogListener parent;

    OpenDetailsClickListener(WarningDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        // The fragment and restaurant are reached through two parent links: from this listener to
        // the dialog listener, then to the callback.
        Intent intent = new Intent(parent.parent.fragment.getActivity(), RestaurantDetailsActivity.class);
        intent.putExtra("branchId", parent.parent.restaurant.branchId);
        intent.putExtra("res_come_form", 2);
        intent.putExtra("fromType", parent.parent.fragment.fromType);
        intent.putExtra("surl", parent.parent.fragment.surl);
        parent.parent.fragment.startActivity(intent);
    }
}
