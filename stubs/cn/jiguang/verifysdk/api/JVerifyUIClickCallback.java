/* Stand-in for JVerification (cn.jiguang.verifysdk): one-click login is reported unavailable; only the members this app calls. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
