/*
 * Routes clicks on a share dialog's buttons to an OnShareOptionListener. The dialog is first
 * closed through DialogUtils.dismissSafely; then the view id picks the callback: tv_negative goes
 * to onWeChatSend, tv_neutral to onShareCancel and tv_positive to onMomentsShare. Any other id
 * only closes the dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.view.View;

import com.lanvito.takeoutfood.R;

class DialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final DialogUtils.OnShareOptionListener callback;

    DialogClickListener(Dialog dialog, DialogUtils.OnShareOptionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissSafely(dialog);

        switch (v.getId()) {
            case R.id.tv_negative:
                callback.onWeChatSend();
                dialog.dismiss();
                break;

            case R.id.tv_neutral:
                callback.onShareCancel();
                break;

            case R.id.tv_positive:
                callback.onMomentsShare();
                break;

        }
    }
}
