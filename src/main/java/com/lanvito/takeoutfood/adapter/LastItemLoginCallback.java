/*
 * Login listener tied to a LastFoodAdapter.RestDetilsLastItem. Both callbacks have empty bodies,
 * so a login result triggers nothing here.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.listener.LoginListener;

class LastItemLoginCallback implements LoginListener {
  final LastFoodAdapter.RestDetilsLastItem item;

  LastItemLoginCallback(LastFoodAdapter.RestDetilsLastItem lastItem) {
    this.item = lastItem;
  }

  @Override public void onLoginSucc() {
  }

  @Override public void onLoginEoor() {

  }
}
