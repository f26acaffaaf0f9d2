/*
 * Click handler for a dialog's cancel and confirm views: it dismisses the dialog, then calls the
 * listener method picked by the clicked view's id.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.view.View;

import com.lanvito.takeoutfood.R;

class DialogButtonListener implements View.OnClickListener {

    final Dialog dialog;
    final DialogUtils.OnConfirmCancelListener listener;

    DialogButtonListener(Dialog dialog, DialogUtils.OnConfirmCancelListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs first, so a view with any other id just closes the dialog.
        DialogUtils.dismissSafely(dialog);
        switch (v.getId()) {
            case R.id.tv_cancel:
                listener.onPositive();
                break;
            case R.id.tv_confirm:
                listener.onNegative();
                break;
        }
    }

}
