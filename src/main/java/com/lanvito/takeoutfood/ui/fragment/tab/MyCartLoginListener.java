/*
 * Login listener passed with the cart intent by MyCartDialogListener; neither its success nor its
 * failure handler does anything.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.listener.LoginListener;

class MyCartLoginListener implements LoginListener {
  final MyCartDialogListener parent;

  MyCartLoginListener(MyCartDialogListener owner) {
    this.parent = owner;
  }

  @Override
  public void onLoginSucc() {

  }

  @Override
  public void onLoginEoor() {

  }
}
