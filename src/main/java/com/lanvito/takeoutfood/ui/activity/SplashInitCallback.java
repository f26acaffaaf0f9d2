/*
 * Receives QbSdk pre-init callbacks for SplashActivity: core init completion is ignored, and only
 * the view init result flag is logged at debug level.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

// QbSdk 初始化回调
class SplashInitCallback implements QbSdk.PreInitCallback {
	final SplashActivity activity;

	SplashInitCallback(final SplashActivity ac) {activity = ac;}

	@Override public void onCoreInitFinished() {}

	@Override public void onViewInitFinished(boolean b) {
		LogUtils.logTaggedDebug("app", " onViewInitFinished is " + b);
	}
}
