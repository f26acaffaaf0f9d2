/*
 * Butter Knife binding for ChangePasswordActivity. The constructor looks up each annotated view in
 * the given root by id, casts it and stores it in the matching activity field. unbind later nulls
 * those same fields.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type. The quoted field name identifies which binding failed.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.edOldPwd = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'edOldPwd'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.tvClearoldpwd = Utils.findRequiredViewAsType(source, R.id.tv_clearoldpwd, "field 'tvClearoldpwd'", ImageView.class);
    target.tvClearpassword = Utils.findRequiredViewAsType(source, R.id.tv_clearpassword, "field 'tvClearpassword'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call is detected and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edOldPwd = null;
    target.edPassword = null;
    target.tvClearoldpwd = null;
    target.tvClearpassword = null;
    target.btnSave = null;
  }
}
