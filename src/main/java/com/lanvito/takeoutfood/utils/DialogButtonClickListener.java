package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.view.View;

import com.lanvito.takeoutfood.R;

/**
 * The two options of showTwoOptionDialog: either closes the dialog, then the positive text calls
 * onPositive and the negative one onNegative.
 */
class DialogButtonClickListener implements View.OnClickListener {
    final Dialog dialog;
    final DialogUtils.OnConfirmCancelListener listener;

    DialogButtonClickListener(Dialog dialog, DialogUtils.OnConfirmCancelListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissSafely(dialog);
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_positive) {
            listener.onPositive();
        } else if (v.getId() == R.id.tv_negative) {
            listener.onNegative();
        }
    }
}
