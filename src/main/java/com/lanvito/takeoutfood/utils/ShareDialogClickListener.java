/*
 * Click handler for an input dialog's buttons, and every click dismisses the dialog first. Confirm
 * passes the trimmed input text to the callback, and cancel logs two analytics events. Any other
 * view id only dismisses the dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.umeng.analytics.MobclickAgent;

class ShareDialogClickListener implements View.OnClickListener {
  final Dialog dialog;

  final DialogUtils.OnInputConfirmListener callback;

  final EditText input;

  ShareDialogClickListener(Dialog dialog, DialogUtils.OnInputConfirmListener callback, EditText input) {
    this.dialog = dialog;
    this.callback = callback;
    this.input = input;
  }

  @Override public void onClick(View v) {
    DialogUtils.dismissSafely(dialog);
    switch (v.getId()) {
      case R.id.tv_confirm:
        // trim drops surrounding whitespace, so "  home " is passed on as "home".
        callback.onInputConfirmed(input.getText().toString().trim());
        break;
      case R.id.tv_cancel:
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(),"MyAddressShareCancel");
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(),"MyAddressShareClose");
        break;
    }
  }
}
