/*
 * Connects HistoryAddressAdapter.AddressItem fields to the views of one address row: the
 * constructor finds each view in source by id and assigns it to the matching field, and unbind
 * nulls every field. findRequiredViewAsType throws if a view is absent or of another type.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class HistoryAddressAdapter$AddressItem_ViewBinding implements Unbinder {
  private HistoryAddressAdapter.AddressItem target;

  @UiThread
  public HistoryAddressAdapter$AddressItem_ViewBinding(HistoryAddressAdapter.AddressItem target,
      View source) {
    this.target = target;

    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.addressIcon, "field 'addressIcon'", ImageView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAddressAdapter.AddressItem target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressIcon = null;
    target.addressTitle = null;
    target.tvAddress = null;
    target.tvUserInfo = null;
    target.item_view = null;
  }
}
