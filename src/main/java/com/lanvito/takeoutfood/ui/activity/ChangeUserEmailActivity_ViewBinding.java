/*
 * Binds the four views of ChangeUserEmailActivity by id into its fields and clears them again on
 * unbind. Each lookup goes through findRequiredViewAsType, which takes the field description the
 * library uses when a required view is missing or has the wrong type.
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

/**
 * 修改邮箱
 *
 */

public class ChangeUserEmailActivity_ViewBinding implements Unbinder {
  private ChangeUserEmailActivity target;

  @UiThread
  public ChangeUserEmailActivity_ViewBinding(ChangeUserEmailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserEmailActivity target = this.target;
    // unbind works only once per binding. The first call nulls target, so a second call throws
    // IllegalStateException and does not touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edEmail = null;
    target.tvClear = null;
    target.btnSave = null;
  }
}
