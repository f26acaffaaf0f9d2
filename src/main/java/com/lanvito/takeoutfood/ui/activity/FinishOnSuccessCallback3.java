/*
 * Handles the reply to the request sent by CartClearClickListener: an error code of 0 closes that
 * listener's activity, and the reply message is toasted in every case, including after finish.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class FinishOnSuccessCallback3 extends ResponseObserver<BaseResp> {
  final CartClearClickListener owner;

  FinishOnSuccessCallback3(CartClearClickListener cartClearClickListener) {
    owner = cartClearClickListener;
  }

  @Override public void onSuccess(BaseResp result) {
    if (result.errorCode == 0) {
      owner.activity.finish();
    }
    owner.activity.toast(result.message);
  }
}
