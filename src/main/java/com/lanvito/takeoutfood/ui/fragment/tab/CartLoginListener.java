package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.listener.LoginListener;

/**
 * Both callbacks are empty. Nothing follows login from here.
 */
class CartLoginListener implements LoginListener {
  final CartDialogListener parent;

  CartLoginListener(CartDialogListener owner) {
    this.parent = owner;
  }

  @Override
  public void onLoginSucc() {
  }

  @Override
  public void onLoginEoor() {

  }
}
