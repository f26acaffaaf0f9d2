/*
 * Handles the registration response for LoginActivity: the server message is toasted, and on error
 * code 0 the customer id and token are stored in UserPrefs and on the activity before
 * doGetPersonInfo runs.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RegisterResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.UserPrefs;

class LoginRegisterCallback extends ResponseObserver<RegisterResp> {
	final LoginActivity activity;

	LoginRegisterCallback(final LoginActivity ac) {
		activity = ac;
	}

	@Override public void onSuccess(RegisterResp resp) {
		activity.toast(resp.message);
		if (resp.errorCode == 0) {
			UserPrefs.setCustomerId(resp.data.customerId);
			activity.customerId = resp.data.customerId;
			UserPrefs.setUserToken(resp.data.token);
			activity.doGetPersonInfo();
		}
	}
}
