/*
 * Confirm and cancel handler for PersonalActivity's dialog: confirming logs the user out,
 * cancelling does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.DialogUtils;

class PersonalDialogCallback implements DialogUtils.OnConfirmCancelListener {

    final PersonalActivity activity;

    PersonalDialogCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.logout();
    }

    @Override
    public void onNegative() {
    }
}
