/*
 * Binds the views of PreferencesSettingsActivity in the Butter Knife style. The constructor looks
 * up each view by id under the given root and stores it in the activity's fields, and unbind
 * clears those fields again. Every lookup is required, so a layout missing any of these ids fails
 * at bind time with an error that names the field.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PreferencesSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private PreferencesSettingsActivity target;

  @UiThread
  public PreferencesSettingsActivity_ViewBinding(PreferencesSettingsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btn_ok_preferences, "field 'btnOK'", Button.class);
    target.checkBoxEmail = Utils.findRequiredViewAsType(source, R.id.checkbox_receive_order_info, "field 'checkBoxEmail'", CheckBox.class);
    target.checkBoxSms = Utils.findRequiredViewAsType(source, R.id.checkbox_notification, "field 'checkBoxSms'", CheckBox.class);
    // The food group is bound together with its three buttons, and the order group further down
    // with its two.
    target.FoodRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_food, "field 'FoodRadioGroup'", RadioGroup.class);
    target.FoodradioButton1 = Utils.findRequiredViewAsType(source, R.id.ra_food_like, "field 'FoodradioButton1'", RadioButton.class);
    target.FoodradioButton2 = Utils.findRequiredViewAsType(source, R.id.ra_food_neutral, "field 'FoodradioButton2'", RadioButton.class);
    target.FoodradioButton3 = Utils.findRequiredViewAsType(source, R.id.ra_food_dislike, "field 'FoodradioButton3'", RadioButton.class);
    target.OrderRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'OrderRadioGroup'", RadioGroup.class);
    target.OrderradioButton1 = Utils.findRequiredViewAsType(source, R.id.ra_order_like, "field 'OrderradioButton1'", RadioButton.class);
    target.OrderradioButton2 = Utils.findRequiredViewAsType(source, R.id.ra_order_no_like, "field 'OrderradioButton2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferencesSettingsActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to any of the bound views.
    target.ivBack = null;
    target.btnOK = null;
    target.checkBoxEmail = null;
    target.checkBoxSms = null;
    target.FoodRadioGroup = null;
    target.FoodradioButton1 = null;
    target.FoodradioButton2 = null;
    target.FoodradioButton3 = null;
    target.OrderRadioGroup = null;
    target.OrderradioButton1 = null;
    target.OrderradioButton2 = null;
  }
}
