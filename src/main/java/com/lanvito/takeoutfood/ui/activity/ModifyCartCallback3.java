/*
 * Handles the cart-update request sent from ChooseGiftsActivity. On success, the returned cart is
 * saved under the branch id it was added for. The chosen gift promo id and the adapter's strategy
 * id then go back with result code 105 before the activity finishes. A server error shows its
 * message in a cancelable dialog whose button re-enables confirm. A network failure re-enables
 * confirm directly and shows a system-error toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ModifyCartCallback3 extends ResponseObserver<ModifyCartResp> {
  final ChooseGiftsActivity activity;

  ModifyCartCallback3(ChooseGiftsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFail(Throwable fail) {
    super.onFail(fail);
    activity.tvConfim.setEnabled(true);
    activity.toast(R.string.system_error);
    activity.dismissLoading();
  }

  @Override
  public void onSuccess(ModifyCartResp modifyCartResp) {
    activity.dismissLoading();
    if (modifyCartResp.errorCode == 0) {
      activity.tvConfim.setEnabled(true);
      final Cart cart = modifyCartResp.data;
      CartManager.saveCart(activity.addCartBranchId, cart);
      final Intent intent = new Intent();
      intent.putExtra("gift_promo_id", activity.giftPromoId);
      intent.putExtra("strategyId", activity.adapter.getStrategyId());
      activity.setResult(105,
          intent);
      activity.finish();
    } else {
      DialogUtils.showSingleButtonDialogCancelable(activity,
          modifyCartResp.message,
          activity.getString(R.string.okay),
          () -> activity.tvConfim.setEnabled(true),
          true);
    }
  }
}
