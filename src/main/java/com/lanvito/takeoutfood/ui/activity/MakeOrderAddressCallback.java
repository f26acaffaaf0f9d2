/*
 * Passes the address in the server reply to MakeOrderActivity.onAddressSelected, but only for a
 * non-null reply with error code 0; any other reply is dropped without notice.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.AddressInfoBena;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MakeOrderAddressCallback extends ResponseObserver<AddressInfoBena> {
	final MakeOrderActivity activity;

	MakeOrderAddressCallback(final MakeOrderActivity ac) {
		activity = ac;
	}

	@Override public void onSuccess(AddressInfoBena bena) {
		if (null != bena && bena.errorCode == 0) {
			activity.onAddressSelected(bena.data);
		}
	}
}
