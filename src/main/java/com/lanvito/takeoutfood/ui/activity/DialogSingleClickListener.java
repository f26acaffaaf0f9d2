/*
 * A single-button click listener for a PublicDialog, and it keeps a reference to the
 * UpgradeInfoCallback that owns the dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class DialogSingleClickListener implements PublicDialog.OnSingleButtonClickListener {
    final UpgradeInfoCallback upgradeDialog;

    DialogSingleClickListener(UpgradeInfoCallback upgradeDialog) {
        this.upgradeDialog = upgradeDialog;
    }

    @Override
    public void onSingleClick() {

    }
}
