/*
 * Button handler for a dialog raised from OrderSubmitCallback2: left reloads the cart data with
 * true, right runs the activity's back navigation.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class MakeOrderDialogListener2 extends PublicDialog.OnButtonClickListener {
    final OrderSubmitCallback2 owner;

    MakeOrderDialogListener2(OrderSubmitCallback2 thisRef) {
        this.owner = thisRef;
    }

    @Override
    public void onLeftClick() {
        owner.activity.reloadCartData(true);
    }

    @Override
    public void onRightClick() {
        owner.activity.onBackPressed();
    }


}
