/*
 * Binds the seven views a UseAddressItem row uses to the holder's fields by id: the selection
 * mark, the address and recipient text, the clickable content area, the edit icon and two relative
 * layouts. unbind clears all seven. The constructor runs on the UI thread against the inflated row
 * view, and unbind may succeed only once per binding.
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

public class SelectAddressAdapter$UseAddressItem_ViewBinding implements Unbinder {
  private SelectAddressAdapter.UseAddressItem target;

  @UiThread
  public SelectAddressAdapter$UseAddressItem_ViewBinding(SelectAddressAdapter.UseAddressItem target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class, so a layout change
    // shows up when the binding is built rather than later as a null field.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.relDeliverAddress = Utils.findRequiredViewAsType(source, R.id.rel_deliver_adress, "field 'relDeliverAddress'", RelativeLayout.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", RelativeLayout.class);
    target.mLinerContent = Utils.findRequiredViewAsType(source, R.id.liner_content, "field 'mLinerContent'", LinearLayout.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.UseAddressItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the exception above.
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
