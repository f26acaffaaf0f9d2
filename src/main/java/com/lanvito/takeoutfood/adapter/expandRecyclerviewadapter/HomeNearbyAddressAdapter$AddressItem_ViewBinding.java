/*
 * ButterKnife binder for AddressItem. The constructor looks up tvApartment in the row view and
 * assigns it to the target, failing if that view is missing; unbind clears the field again.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class HomeNearbyAddressAdapter$AddressItem_ViewBinding implements Unbinder {
  private HomeNearbyAddressAdapter.AddressItem target;

  @UiThread
  public HomeNearbyAddressAdapter$AddressItem_ViewBinding(HomeNearbyAddressAdapter.AddressItem target, View source) {
    this.target = target;

    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tvApartment, "field 'tvApartment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
     HomeNearbyAddressAdapter.AddressItem target = this.target;
    // A second unbind call throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApartment = null;
  }
}
