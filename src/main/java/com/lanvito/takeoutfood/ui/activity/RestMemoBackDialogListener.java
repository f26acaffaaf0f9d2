/*
 * Handles the two buttons of the leave-confirmation dialog on the restaurant memo screen. Left
 * closes the screen without saving, and right calls saveMemo. The dialog is dismissed in both
 * cases.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class RestMemoBackDialogListener extends PublicDialog.OnButtonClickListener {
    final RestMemoActivity activity;
    final PublicDialog dialog;

    RestMemoBackDialogListener(RestMemoActivity activity, PublicDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        activity.saveMemo();
        dialog.dismiss();
    }
}
