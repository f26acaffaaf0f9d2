/*
 * Butter Knife binding for LanguageActvity: the constructor finds the back icon, the two language
 * radio buttons, their group and the save button in source and stores them on the activity, and
 * unbind clears them and forgets the target.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class LanguageActvity_ViewBinding implements Unbinder {
  private LanguageActvity target;

  @UiThread
  public LanguageActvity_ViewBinding(LanguageActvity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.RadioButtonEN = Utils.findRequiredViewAsType(source, R.id.RadioButton_EN, "field 'RadioButtonEN'", RadioButton.class);
    target.RadioButtonCH = Utils.findRequiredViewAsType(source, R.id.RadioButton_CH, "field 'RadioButtonCH'", RadioButton.class);
    target.RadioGroup01 = Utils.findRequiredViewAsType(source, R.id.RadioGroup01, "field 'RadioGroup01'", RadioGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    LanguageActvity target = this.target;
    // A second unbind finds target already null and throws, which works only because target is
    // cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.RadioButtonEN = null;
    target.RadioButtonCH = null;
    target.RadioGroup01 = null;
    target.btnSave = null;
  }
}
