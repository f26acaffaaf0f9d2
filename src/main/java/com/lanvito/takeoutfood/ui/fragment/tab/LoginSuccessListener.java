/*
 * Login callback that, once login succeeds, opens LanvitoWebViewActivity from the fragment with
 * the stored URL and share info as extras; a failed login does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.ShareInfo;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;

class LoginSuccessListener implements LoginListener {
    final DiscoveryFragment fragment;
    final String loadUrl;
    final ShareInfo shareInfo;

    LoginSuccessListener(DiscoveryFragment discoveryFragment, String loadUrl, ShareInfo shareInfo) {
        this.fragment = discoveryFragment;
        this.loadUrl = loadUrl;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onLoginSucc() {
        Intent intent = new Intent(fragment.getActivity(), LanvitoWebViewActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("share_info", shareInfo);
        // fromType goes in as a String and is_share as an int, so the receiving side must read
        // them with getStringExtra and getIntExtra respectively.
        intent.putExtra("fromType", "9");
        intent.putExtra("is_share", 2);
        fragment.startActivity(intent);
    }

    @Override
    public void onLoginEoor() {
    }
}
