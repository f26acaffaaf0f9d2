/*
 * Butter Knife binding for RoomAddressActivity. The constructor finds each @BindView view by id in
 * the source view and assigns it to the matching activity field, and unbind sets those fields back
 * to null. findRequiredViewAsType fails, naming the field, when an id is missing or the view has
 * another type, so these ids and types must match R.layout.activity_room_address and the field
 * declarations.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RoomAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private RoomAddressActivity target;

  @UiThread
  public RoomAddressActivity_ViewBinding(RoomAddressActivity target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.tvAddrRoad = Utils.findRequiredViewAsType(source, R.id.tv_addr_road, "field 'tvAddrRoad'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    // bottom_view is declared as a plain View, so it is looked up without a type check.
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.mRadioGrop = Utils.findRequiredViewAsType(source, R.id.mRadioGrop, "field 'mRadioGrop'", RadioGroup.class);
    target.radioButton_home = Utils.findRequiredViewAsType(source, R.id.radioButton_home, "field 'radioButton_home'", RadioButton.class);
    target.radioButton_conplete = Utils.findRequiredViewAsType(source, R.id.radioButton_conplete, "field 'radioButton_conplete'", RadioButton.class);
    target.radioButton_other = Utils.findRequiredViewAsType(source, R.id.radioButton_other, "field 'radioButton_other'", RadioButton.class);
    target.mOtherInputView = Utils.findRequiredViewAsType(source, R.id.mOtherInputView, "field 'mOtherInputView'", LinearLayout.class);
    target.mEdOther = Utils.findRequiredViewAsType(source, R.id.mEdOther, "field 'mEdOther'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAddressActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared; edView, address, tag and the other unbound fields keep
    // their values.
    target.tvCity = null;
    target.etAddressDetail = null;
    target.tvConfirm = null;
    target.tvApartment = null;
    target.tvAddrRoad = null;
    target.rootLayout = null;
    target.bottom_view = null;
    target.mRadioGrop = null;
    target.radioButton_home = null;
    target.radioButton_conplete = null;
    target.radioButton_other = null;
    target.mOtherInputView = null;
    target.mEdOther = null;
  }
}
