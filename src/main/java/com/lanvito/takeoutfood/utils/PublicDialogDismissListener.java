package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.widget.PublicDialog;

/**
 * The single button of a notice dialog shown without a listener: it only closes the dialog.
 */
class PublicDialogDismissListener implements PublicDialog.OnSingleButtonClickListener {
    final PublicDialog dialog;

    PublicDialogDismissListener(PublicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSingleClick() {
        DialogUtils.dismissSafely(dialog);
    }
}
