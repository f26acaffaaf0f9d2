/*
 * Confirm/cancel handler for SettingActivity: the negative callback clears the WebView cache, and
 * the positive one does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.DialogUtils;

class WebCacheClearListener implements DialogUtils.OnConfirmCancelListener {
    final SettingActivity activity;

    WebCacheClearListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {
        activity.clearWebViewCache();

    }
}
