/*
 * Dialog listener owned by OrderAgainDialogListener that sends the user to MyCartActivity on the
 * right button. It reaches the fragment through parent.owner. Logged-in users start the activity
 * directly, others log in through LoginManager with the intent and a MyCartLoginListener. The left
 * button does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;

class MyCartDialogListener extends PublicDialog.OnButtonClickListener {
  final OrderAgainDialogListener parent;

  MyCartDialogListener(OrderAgainDialogListener owner) {
    parent = owner;
  }

  @Override
  public void onRightClick() {
    //去购物车
    Intent intent = new Intent(parent.owner.fragment.getContext(),
            MyCartActivity.class);
    // The login path receives the cart intent so that LoginManager can carry the user on after
    // logging in.
    if (!UserPrefs.isLoggedIn()) {
      LoginManager.getInstance(parent.owner.fragment.getActivity()).login(intent,
              new MyCartLoginListener(this));
    } else {
      parent.owner.fragment.startActivity(intent);
    }
  }

  @Override
  public void onLeftClick() {

  }
}
