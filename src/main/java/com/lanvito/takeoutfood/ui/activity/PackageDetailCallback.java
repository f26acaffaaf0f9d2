/*
 * Loads package details into PackageDetailActivity. On success, the data is stored on the activity
 * and then bound. A bad code or missing data toasts the server message and finishes the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.PackageDetailResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.PublicDialog;

class PackageDetailCallback extends ResponseObserver<PackageDetailResp> {
  final PackageDetailActivity activity;

  PackageDetailCallback(PackageDetailActivity activity, NetErrorListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSuccess(PackageDetailResp instanceResp) {
    if (instanceResp.errorCode == 0 &&
        instanceResp.data != null) {
      activity.data = instanceResp.data;
      // The different-city notice is skipped when isXiangKu is set or lCityId is empty. Otherwise
      // it shows when lCityId differs from the current landmark's cityId. The notice has no click
      // action and does not stop the binding below.
      if (!activity.isXiangKu && !TextUtils.isEmpty(activity.lCityId) && !TextUtils.equals(
          activity.lCityId, AppCache.getCurrentLandmark().cityId)) {
        DialogUtils.showSingleButtonDialog(activity, activity.getString(R.string.sys_tips),
            activity.getString(R.string.different_city_tips),
            activity.getString(R.string.okay),
            (PublicDialog.OnSingleButtonClickListener) null);
      }
      activity.bindPackageDetail(instanceResp.data);
    } else {
      activity.toast(instanceResp.message);
      activity.finish();
    }
  }
}
