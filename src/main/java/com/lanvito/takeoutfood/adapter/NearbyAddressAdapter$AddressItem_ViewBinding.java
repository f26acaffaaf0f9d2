/*
 * Attaches the two text fields of a nearby-address row holder to their views by id, and clears
 * them again on unbind. ButterKnife fails the lookup when either view is missing. Unbinding twice
 * throws IllegalStateException because the first call drops the target.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class NearbyAddressAdapter$AddressItem_ViewBinding implements Unbinder {
	private NearbyAddressAdapter.AddressItem target;

	@UiThread
	public NearbyAddressAdapter$AddressItem_ViewBinding(NearbyAddressAdapter.AddressItem target, View source) {
		this.target = target;

		target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tvApartment, "field 'tvApartment'", TextView.class);
		target.tvAddrRoad = Utils.findRequiredViewAsType(source, R.id.tvAddrRoad, "field 'tvAddrRoad'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NearbyAddressAdapter.AddressItem target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvApartment = null;
		target.tvAddrRoad = null;
	}
}
