/*
 * Handles the address request's response for RoomAddressActivity: on error code 0 it logs an
 * analytics event, returns the activity's address id with result code 500 and finishes; otherwise
 * it toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class RoomAddressResponseCallback extends ResponseObserver<BaseResp> {
	final RoomAddressActivity activity;

	RoomAddressResponseCallback(final RoomAddressActivity ac) {
		activity = ac;
	}

	@Override public void onSuccess(BaseResp resp) {
		if (resp.errorCode == 0) {
			MobclickAgent.onEvent(activity, "PlaceOrderAddressSave");
			Intent intent = new Intent();
			intent.putExtra("addressId", activity.address.addrId);
			activity.setResult(500, intent);
			activity.finish();
		} else {
			activity.toast(resp.message);
		}
	}
}
