/*
 * Butter Knife binding for ChangePhoneNumberActivity. It runs on the UI thread and fills nine view
 * fields from the given root, including the region row and the region-code label that initUser
 * writes to. Every lookup is required and type-checked, so a layout lacking an id or using another
 * view class fails at bind time. unbind reverses all nine assignments.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target, View source) {
    this.target = target;

    // Every field the activity dereferences in onActivityCreate, including mTvRegiscode used by
    // initUser, is assigned here, so binding must complete before that method runs.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phoneNum, "field 'edPhoneNum'", EditText.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    target.edVerification = Utils.findRequiredViewAsType(source, R.id.ed_verification, "field 'edVerification'", EditText.class);
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btn_sendMessage, "field 'btnSendMessage'", Button.class);
    target.llVerificationView = Utils.findRequiredViewAsType(source, R.id.ll_verification_view, "field 'llVerificationView'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.regionView = Utils.findRequiredViewAsType(source, R.id.region_view, "field 'regionView'", LinearLayout.class);
    target.mTvRegiscode = Utils.findRequiredViewAsType(source, R.id.tv_regiscode, "field 'mTvRegiscode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    // Nulling target first makes a repeated unbind throw IllegalStateException rather than clear
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later callback that touches
    // them would fail.
    target.ivBack = null;
    target.edPhoneNum = null;
    target.tvClear = null;
    target.edVerification = null;
    target.btnSendMessage = null;
    target.llVerificationView = null;
    target.btnSave = null;
    target.regionView = null;
    target.mTvRegiscode = null;
  }
}
