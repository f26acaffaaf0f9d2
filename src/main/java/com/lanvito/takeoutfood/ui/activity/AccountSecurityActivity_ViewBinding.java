/*
 * Binds the account security screen's one row to its field on construction and clears that field
 * in unbind.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a RelativeLayout.
    target.userOrdernotifyView = Utils.findRequiredViewAsType(source, R.id.userOrderNotifyView, "field \'userOrdernotifyView\'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because target is cleared on the first call.
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userOrdernotifyView = null;
  }
}
