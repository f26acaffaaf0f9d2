/*
 * The right button of the upgrade dialog starts the upgrade with the stored upgrade data. It calls
 * startUpgrade on the activity held by the owning UpgradeInfoCallback, passing false as the second
 * argument.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp;
import com.lanvito.takeoutfood.widget.PublicDialog;

class UpgradeDialogConfirmListener extends PublicDialog.OnButtonClickListener {
    final UpgradeInfoResp.Data data;
    final UpgradeInfoCallback upgradeDialog;

    UpgradeDialogConfirmListener(UpgradeInfoCallback upgradeDialog, UpgradeInfoResp.Data data) {
        this.upgradeDialog = upgradeDialog;
        this.data = data;
    }

    @Override
    public void onRightClick() {
        upgradeDialog.activity.startUpgrade(data, false);
    }
}
