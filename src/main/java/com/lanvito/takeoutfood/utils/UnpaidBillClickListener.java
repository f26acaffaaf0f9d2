/*
 * Buttons of the unpaid-bill dialog shown by CartController.checkUnpaidBill. Both buttons log
 * analytics events, and only the right one calls openMakeOrder. That call still does nothing while
 * the controller has no cartResult.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.umeng.analytics.MobclickAgent;

class UnpaidBillClickListener extends PublicDialog.OnButtonClickListener {
  final CartController presenter;

  final Address address;

  UnpaidBillClickListener(CartController hc, Address address) {
    this.presenter = hc;
    this.address = address;
  }

  @Override public void onLeftClick() {
    super.onLeftClick();
    MobclickAgent.onEvent(presenter.activity,"UnPaymentAlert","取消");
    MobclickAgent.onEvent(presenter.activity,"UnpaidBillAlertCancel");
  }

  @Override public void onRightClick() {
    MobclickAgent.onEvent(presenter.activity,"UnPaymentAlert","确定");
    MobclickAgent.onEvent(presenter.activity,"UnpaidBillAlertConfirm");
    presenter.openMakeOrder(address);
  }
}
