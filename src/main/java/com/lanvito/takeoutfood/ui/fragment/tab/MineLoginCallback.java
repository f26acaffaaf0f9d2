/*
 * Login listener that reloads the owning MineFragment through initData after a successful login
 * and does nothing when login fails.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.listener.LoginListener;

class MineLoginCallback implements LoginListener {
   final MineFragment fragment;

   MineLoginCallback(final MineFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onLoginSucc() {
      this.fragment.initData();
   }

   @Override
   public void onLoginEoor() {
   }
}
