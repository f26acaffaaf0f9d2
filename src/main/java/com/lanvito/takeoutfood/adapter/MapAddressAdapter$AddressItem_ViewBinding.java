/*
 * Binds the three views of a MapAddressAdapter address row into its fields by id, failing with the
 * field's name if one is missing, and nulls them again on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class MapAddressAdapter$AddressItem_ViewBinding implements Unbinder {
  private MapAddressAdapter.AddressItem target;

  @UiThread
  public MapAddressAdapter$AddressItem_ViewBinding(MapAddressAdapter.AddressItem target,
      View source) {
    this.target = target;

    target.left_icon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'left_icon'", ImageView.class);
    target.tv_apartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tv_apartment'", TextView.class);
    target.tv_addrRoad = Utils.findRequiredViewAsType(source, R.id.tv_addrRoad, "field 'tv_addrRoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAddressAdapter.AddressItem target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.left_icon = null;
    target.tv_apartment = null;
    target.tv_addrRoad = null;
  }
}
