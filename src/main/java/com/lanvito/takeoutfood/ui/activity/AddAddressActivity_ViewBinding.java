/*
 * Butter Knife binding for AddAddressActivity. The constructor looks up each bound id in the
 * source view, checks its type and assigns it to the matching activity field, and unbind clears
 * those same fields. The target is kept so that unbind can reach it, and it is set to null first
 * so that a second unbind throws IllegalStateException. The field and id pairs must stay in step
 * with the layout and with the @BindView annotations in AddAddressActivity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanvito.takeoutfood.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // The quoted text is only the description used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edAddressDetail = Utils.findRequiredViewAsType(source, R.id.ed_address_detail, "field 'edAddressDetail'", EditText.class);
    target.edAddressRecipient = Utils.findRequiredViewAsType(source, R.id.ed_address_recipient, "field 'edAddressRecipient'", EditText.class);
    target.edAddressPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_address_phone_num, "field 'edAddressPhoneNum'", EditText.class);
    target.edAddressPhoneNum2 = Utils.findRequiredViewAsType(source, R.id.ed_address_phone_num_2, "field 'edAddressPhoneNum2'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.rm_map_view = Utils.findRequiredViewAsType(source, R.id.rm_map_view, "field 'rm_map_view'", FrameLayout.class);
    target.verification_view1 = Utils.findRequiredViewAsType(source, R.id.verification_view1, "field 'verification_view1'", LinearLayout.class);
    target.verification_view2 = Utils.findRequiredViewAsType(source, R.id.verification_view2, "field 'verification_view2'", LinearLayout.class);
    target.ed_verification_1 = Utils.findRequiredViewAsType(source, R.id.ed_verification_1, "field 'ed_verification_1'", EditText.class);
    target.ed_verification_2 = Utils.findRequiredViewAsType(source, R.id.ed_verification_2, "field 'ed_verification_2'", EditText.class);
    target.btn_send_message1 = Utils.findRequiredViewAsType(source, R.id.btn_send_message_1, "field 'btn_send_message1'", Button.class);
    target.btn_send_message2 = Utils.findRequiredViewAsType(source, R.id.btn_send_message_2, "field 'btn_send_message2'", Button.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    // bottom_view is declared as a plain View, so findRequiredView is used with no type check.
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.mRadioGrop = Utils.findRequiredViewAsType(source, R.id.add_address_group, "field 'mRadioGrop'", RadioGroup.class);
    target.radioButton_home = Utils.findRequiredViewAsType(source, R.id.add_address_home, "field 'radioButton_home'", RadioButton.class);
    // The id add_address_conmplete feeds radioButton_conplete; both names must match the layout
    // and the field exactly.
    target.radioButton_conplete = Utils.findRequiredViewAsType(source, R.id.add_address_conmplete, "field 'radioButton_conplete'", RadioButton.class);
    target.radioButton_other = Utils.findRequiredViewAsType(source, R.id.add_address_other, "field 'radioButton_other'", RadioButton.class);
    target.mOtherInputView = Utils.findRequiredViewAsType(source, R.id.add_address_other_input_view, "field 'mOtherInputView'", LinearLayout.class);
    target.other_edit = Utils.findRequiredViewAsType(source, R.id.add_address_other_input, "field 'other_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity must not
    // use them after unbind.
    target.ivBack = null;
    target.mapview = null;
    target.tvAddress = null;
    target.edAddressDetail = null;
    target.edAddressRecipient = null;
    target.edAddressPhoneNum = null;
    target.edAddressPhoneNum2 = null;
    target.btnSave = null;
    target.rm_map_view = null;
    target.verification_view1 = null;
    target.verification_view2 = null;
    target.ed_verification_1 = null;
    target.ed_verification_2 = null;
    target.btn_send_message1 = null;
    target.btn_send_message2 = null;
    target.rootLayout = null;
    target.bottom_view = null;
    target.mRadioGrop = null;
    target.radioButton_home = null;
    target.radioButton_conplete = null;
    target.radioButton_other = null;
    target.mOtherInputView = null;
    target.other_edit = null;
  }
}
