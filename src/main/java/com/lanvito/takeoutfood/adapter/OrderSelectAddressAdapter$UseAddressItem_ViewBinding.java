/*
 * Attaches the seven views of an OrderSelectAddressAdapter.UseAddressItem to its fields and
 * releases them again. The constructor looks each one up by id in the inflated source view and
 * fails on the first id the layout lacks. unbind clears the target reference first and then every
 * field, so the holder keeps no views afterwards and a repeated unbind throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class OrderSelectAddressAdapter$UseAddressItem_ViewBinding implements Unbinder {
  private OrderSelectAddressAdapter.UseAddressItem target;

  @UiThread
  public OrderSelectAddressAdapter$UseAddressItem_ViewBinding(
      OrderSelectAddressAdapter.UseAddressItem target, View source) {
    this.target = target;

    // The description string passed with each lookup appears only in the exception message, raised
    // when the id is missing or the view has a different class.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAddress, "field 'tvDeliveryAddress'", TextView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.relDeliverAddress = Utils.findRequiredViewAsType(source, R.id.rel_deliverAddress, "field 'relDeliverAddress'", RelativeLayout.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", RelativeLayout.class);
    target.mLinerContent = Utils.findRequiredViewAsType(source, R.id.liner_content, "field 'mLinerContent'", LinearLayout.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSelectAddressAdapter.UseAddressItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that a later unbind hits the null check above.
    this.target = null;

    target.ivSelected = null;
    target.tvDeliveryAddress = null;
    target.tvRecipient = null;
    target.relDeliverAddress = null;
    target.test = null;
    target.mLinerContent = null;
    target.editAddress = null;
  }
}
