/*
 * Buttons of the error-items dialog raised by ModifyCartCallback2. The left one calls
 * handleModifyCart with true so the foods are reloaded. The right one passes false so the cart is
 * resubmitted without the rejected items. Each button logs an analytics event.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.umeng.analytics.MobclickAgent;

class CartDeleteClickListener extends PublicDialog.OnButtonClickListener {
  final ModifyCartCallback2 cartCallback;

  final ModifyCartResp resp;

  CartDeleteClickListener(ModifyCartCallback2 fc, ModifyCartResp resp) {
    this.cartCallback = fc;
    this.resp = resp;
  }

  @Override public void onLeftClick() {
    cartCallback.presenter.handleModifyCart(resp, true);
    MobclickAgent.onEvent(cartCallback.presenter.activity, "Cart_DelectDishes","1");
  }

  @Override public void onRightClick() {
    cartCallback.presenter.handleModifyCart(resp, false);
    MobclickAgent.onEvent(cartCallback.presenter.activity, "Cart_DelectAndPay","1");
  }
}
