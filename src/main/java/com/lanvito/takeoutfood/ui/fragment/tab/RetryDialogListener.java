/*
 * Retry listener for the address-check dialog: the right button repeats loadAddress with the
 * parent's order number, address and cart flag, and the left button does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.widget.PublicDialog;

class RetryDialogListener extends  PublicDialog.OnButtonClickListener {
  final AddressCheckCallback2 parent;

  RetryDialogListener(
          AddressCheckCallback2 owner) {
    parent = owner;
  }

  @Override
  public void onRightClick() {
    NewOrderFragment.loadAddress(parent.fragment, parent.orderNo, parent.address, parent.fromCart);
  }

  @Override
  public void onLeftClick() {

  }
}
