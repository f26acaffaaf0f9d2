/*
 * Handles the server reply to a refund request: the reply message is always toasted, and only an
 * error code of 0 sets result code 200 and closes the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ApplyForRefundCallback extends ResponseObserver<BaseResp> {
  final ApplyForRefundActivity activity;

  ApplyForRefundCallback(ApplyForRefundActivity applyForRefundActivity) {
    this.activity = applyForRefundActivity;
  }

  @Override public void onSuccess(BaseResp result) {
    activity.toast(result.message);
    if (result.errorCode == 0) { //退款申请成功
      activity.setResult(200, new Intent());
      activity.finish();
    }
  }
}
