/*
 * Connects PreferenceActivity's eight view fields (back icon, title and description texts, three
 * radio buttons, the radio group and the save button) to views in the inflated layout, and clears
 * them again. The constructor finds each id under source and casts it to the field's type;
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted field
 * name appears in that error. unbind must be called at most once, and it nulls its own target and
 * then every field so the activity's views can be released.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PreferenceActivity_ViewBinding implements Unbinder {
  private PreferenceActivity target;

  @UiThread
  public PreferenceActivity_ViewBinding(PreferenceActivity target, View source) {
    this.target = target;

    // Each lookup fails on its own id, so a layout that lacks one of these ids fails here before
    // the activity uses the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.RadioButton1 = Utils.findRequiredViewAsType(source, R.id.RadioButton01, "field 'RadioButton1'", RadioButton.class);
    target.RadioButton2 = Utils.findRequiredViewAsType(source, R.id.RadioButton02, "field 'RadioButton2'", RadioButton.class);
    target.RadioButton3 = Utils.findRequiredViewAsType(source, R.id.RadioButton03, "field 'RadioButton3'", RadioButton.class);
    target.RadioGroup01 = Utils.findRequiredViewAsType(source, R.id.RadioGroup01, "field 'RadioGroup01'", RadioGroup.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.mBtnSave, "field 'mBtnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvDescription = null;
    target.RadioButton1 = null;
    target.RadioButton2 = null;
    target.RadioButton3 = null;
    target.RadioGroup01 = null;
    target.mBtnSave = null;
  }
}
