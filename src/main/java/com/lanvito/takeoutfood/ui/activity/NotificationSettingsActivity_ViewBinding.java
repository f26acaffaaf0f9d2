/*
 * Butter Knife binding for NotificationSettingsActivity. The constructor looks up the back icon,
 * both checkboxes and the save button in the source view by id and stores them in the activity's
 * fields, and unbind sets those fields back to null.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.checkBoxSMS = Utils.findRequiredViewAsType(source, R.id.checkBoxSMS, "field 'checkBoxSMS'", CheckBox.class);
    target.checkBoxEmail = Utils.findRequiredViewAsType(source, R.id.checkBoxEmail, "field 'checkBoxEmail'", CheckBox.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.checkBoxSMS = null;
    target.checkBoxEmail = null;
    target.btnSave = null;
  }
}
