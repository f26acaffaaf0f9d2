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

  /** From the home tab's cart button: LoginManager opens the cart once logged in. */
  CartLoginListener(RestaurantFragment fragment) {
    this.parent = null;
  }

  @Override
  public void onLoginSucc() {
  }

  @Override
  public void onLoginEoor() {

  }
}
