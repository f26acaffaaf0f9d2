/*
 * Shows the result of a version check in AboutLanvitoActvity. With errorCode 0 and needUpgrade
 * equal to 1, it fills tips_VersionUpgrade with newestVersion and shows a cancel/upgrade dialog
 * whose confirm listener gets the data. Any other needUpgrade value shows a cancelable up-to-date
 * dialog handled by DialogSingleClickListener. A non-zero errorCode shows nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class UpgradeInfoCallback extends ResponseObserver<UpgradeInfoResp> {
    final AboutLanvitoActvity activity;

    UpgradeInfoCallback(AboutLanvitoActvity architechureComponentActvity) {
        this.activity = architechureComponentActvity;
    }

    @Override
    public void onSuccess(UpgradeInfoResp upgradeInfoResp) {
        if (upgradeInfoResp.errorCode == 0) {
            final UpgradeInfoResp.Data data = upgradeInfoResp.data;
            // needUpgrade arrives as a string and goes through Integer.parseInt, so "01" also
            // counts as 1, while a non-numeric value throws NumberFormatException.
            if (Integer.parseInt(data.needUpgrade) == 1) {
                AboutLanvitoActvity aboutLanvitoActvity = this.activity;
                // UpgradeDialogConfirmListener receives the whole data object, so the upgrade
                // button has the reply's fields at hand.
                DialogUtils.showPublicDialog(aboutLanvitoActvity, String.format(aboutLanvitoActvity.getString(R.string.tips_VersionUpgrade), data.newestVersion), UpgradeInfoCallback.this.activity.getString(R.string.btn_cancel), UpgradeInfoCallback.this.activity.getString(R.string.title_upgrade), new UpgradeDialogConfirmListener(this, data));
                return;
            }
            AboutLanvitoActvity aboutLanvitoActvity2 = this.activity;
            DialogUtils.showSingleButtonDialogCancelable(aboutLanvitoActvity2, aboutLanvitoActvity2.getString(R.string.tips_UpToDate), UpgradeInfoCallback.this.activity.getString(R.string.title_version_upgrade), new DialogSingleClickListener(this), true);
        }
    }
}
