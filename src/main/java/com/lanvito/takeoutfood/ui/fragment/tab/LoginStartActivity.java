/*
 * Login listener that, once login succeeds, starts the captured intent from the mine fragment;
 * onLoginEoor does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;

class LoginStartActivity implements LoginListener { final MineFragment mineFragment; final Intent intent; LoginStartActivity(MineFragment mineFragment, Intent intent){this.mineFragment=mineFragment;this.intent=intent;} @Override public void onLoginSucc() {mineFragment.startActivity(intent);} @Override public void onLoginEoor() { } }
