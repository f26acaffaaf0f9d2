/*
 * Dialog listener that, on the right button, opens RestaurantDetailsActivity for the restaurant
 * held by the owning warning listener's callback, passing branchId, res_come_form 2 and fromType
 * "6". The left button does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.widget.PublicDialog;

class RestaurantRedirectDialogListener extends PublicDialog.OnButtonClickListener
{
    final WarningDialogListener2 owner;

    RestaurantRedirectDialogListener(WarningDialogListener2 parent)
    {
        owner = parent;
    }

    @Override
    public void onLeftClick()
    {
    }


    @Override
    public void onRightClick()
    {
        // Both the context and the branch are read through owner.callback, so that callback must
        // still hold its activity and restaurant when the button is clicked.
        Intent intent = new Intent(owner.callback.activity,
                                   RestaurantDetailsActivity.class);
        intent.putExtra("branchId", owner.callback.restaurant.branchId);
        intent.putExtra("res_come_form", 2);
        intent.putExtra("fromType", "6");
        owner.callback.activity.startActivity(intent);
    }
}
