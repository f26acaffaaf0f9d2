/*
 * One-button dialog listener that closes the activity held by the ChangeEmailCallback that created
 * it, once the user confirms the email-change prompt.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class FinishActivityListener implements PublicDialog.OnSingleButtonClickListener {
    final ChangeEmailCallback callback;

    FinishActivityListener(ChangeEmailCallback changeEmailCallback) {
        super();
        callback = changeEmailCallback;
    }

    @Override
    public void onSingleClick() {
        callback.activity.finish();
    }
}
