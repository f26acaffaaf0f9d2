/*
 * Login listener bound to a RestaurantFragment; both its success and its failure handler do
 * nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.listener.LoginListener;

class RestaurantLoginListener implements LoginListener {
  final RestaurantFragment fragment;

  RestaurantLoginListener(RestaurantFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoginSucc() {

  }

  @Override
  public void onLoginEoor() {

  }
}
