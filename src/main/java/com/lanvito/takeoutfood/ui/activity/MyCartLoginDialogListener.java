/*
 * The right button of a dialog opens MyCartActivity, going through LoginManager first when the
 * user is not logged in; the left button does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;

class MyCartLoginDialogListener extends PublicDialog.OnButtonClickListener {
    final OrderAgainDialogListener dialogListener;
    MyCartLoginDialogListener(final OrderAgainDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(dialogListener.parent.activity, MyCartActivity.class);
        if (!UserPrefs.isLoggedIn()) {
            // When the user is logged out, the cart intent is passed to LoginManager along with a
            // LoginStateListener2 instead of being started directly.
            LoginManager.getInstance(dialogListener.parent.activity).login(intent, new LoginStateListener2(this));
        } else {
            dialogListener.parent.activity.startActivity(intent);
        }
    }
}
