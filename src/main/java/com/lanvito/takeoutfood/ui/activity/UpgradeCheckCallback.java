/*
 * Decides whether MainActivity shows an upgrade dialog. Nothing is prompted unless promptButton is
 * 1. Then isForce 1 shows a forced dialog and dayTip 0 a normal dialog every time. With dayTip 1,
 * a normal dialog shows at most once a day, remembered by a preference keyed on today's date.
 * Paths with no dialog call onUpgradeCancelled, except dayTip values other than 0 or 1.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;

class UpgradeCheckCallback extends ResponseObserver<UpgradeInfoResp> {
  final MainActivity activity;

  UpgradeCheckCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(UpgradeInfoResp upgradeInfoResp) {
    if (upgradeInfoResp.errorCode == 0) {
      try {
        final UpgradeInfoResp.Data dataBean = upgradeInfoResp.data;
        if (dataBean != null && dataBean.promptButton == 1) {
          if (dataBean.isForce == 1) {
            activity.showUpgradeDialog(dataBean, true);
          } else {
            if (dataBean.dayTip == 0) {
              activity.showUpgradeDialog(dataBean, false);
            } else if (dataBean.dayTip == 1) {
              if (SpUtils.getBoolean(DateHelper.getTodayDate())) {
                activity.onUpgradeCancelled();
              } else {
                activity.showUpgradeDialog(dataBean, false);
                SpUtils.putBoolean(DateHelper.getTodayDate(), true);
              }
            }
          }
        } else {
          activity.onUpgradeCancelled();
        }
      } catch (Exception e) {
      }
    }
  }
}
