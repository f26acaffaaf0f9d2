/*
 * Handles the buttons of a dialog shown for an OrderAgainCallback2. The left button does nothing.
 * The right button opens MyCartActivity straight away when the user is logged in; otherwise it
 * hands the cart intent and a CartLoginListener2 to LoginManager.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;

class CartLoginDialogListener extends PublicDialog.OnButtonClickListener {
    final OrderAgainCallback2 owner;

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onLeftClick() {
    }

    CartLoginDialogListener(OrderAgainCallback2 orderAgainCallback2) {
        this.owner = orderAgainCallback2;
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onRightClick() {
        Intent intent = new Intent(this.owner.activity, MyCartActivity.class);
        // When the user is not logged in, the cart intent goes to LoginManager instead of being
        // started here.
        if (!UserPrefs.isLoggedIn()) {
            LoginManager.getInstance(this.owner.activity).login(intent, new CartLoginListener2(this));
        } else {
            this.owner.activity.startActivity(intent);
        }
    }
}
