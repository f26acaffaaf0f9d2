/*
 * Login listener held by a LastFoodAdapter.RestDetilsLastItem. Its success and error callbacks
 * have empty bodies, so no action follows either result.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.listener.LoginListener;

class LastItemLoginListener implements LoginListener {
  final LastFoodAdapter.RestDetilsLastItem item;

  LastItemLoginListener(LastFoodAdapter.RestDetilsLastItem lastItem) {
    this.item = lastItem;
  }

  @Override public void onLoginSucc() {
  }

  @Override public void onLoginEoor() {

  }
}
