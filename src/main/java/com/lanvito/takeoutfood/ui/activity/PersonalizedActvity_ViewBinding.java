/*
 * Binds PersonalizedActvity's mSwitchbutton to the view with id switchbutton, and throws if that
 * view is missing or is not a SwitchButton. unbind nulls the field and the target, and throws on a
 * second call.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.lanvito.takeoutfood.R;

public class PersonalizedActvity_ViewBinding implements Unbinder {
  private PersonalizedActvity target;

  @UiThread
  public PersonalizedActvity_ViewBinding(PersonalizedActvity target, View source) {
    this.target = target;

    target.mSwitchbutton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'mSwitchbutton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalizedActvity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchbutton = null;
  }
}
