/*
 * Button listener that OrderAgainCallback3 hands to a dialog. The right button opens
 * MyCartActivity through the owner's fragment. A logged-in user goes there at once. Anyone else
 * goes through LoginManager.login with the same intent and a CartLoginListener. The left button
 * does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;

class CartDialogListener extends PublicDialog.OnButtonClickListener {
  final OrderAgainCallback3 parent;

  CartDialogListener(OrderAgainCallback3 owner) {
    parent = owner;
  }

  @Override
  public void onRightClick() {
    Intent intent = new Intent(parent.fragment.getContext(),
            MyCartActivity.class);
    // The intent is built before the login check so that LoginManager receives the same cart
    // target a logged-in user would open.
    if (!UserPrefs.isLoggedIn()) {
      LoginManager.getInstance(parent.fragment.getActivity())
              .login(intent, new CartLoginListener(this));
    } else {
      parent.fragment.startActivity(intent);
    }
  }

  @Override
  public void onLeftClick() {

  }
}
