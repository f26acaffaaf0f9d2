/* Stand-in for JVerification (cn.jiguang.verifysdk): one-click login is reported unavailable; only the members this app calls. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One-click login needs the carrier's network and JVerification's server, which no machine here
 * has: verification is never enabled, pre-login and login answer with failure codes, and no
 * login page is ever shown.
 */
public class JVerificationInterface {
    /** JVerification's code for "the current network does not support verification". */
    public static final int CODE_NETWORK_UNSUPPORTED = 2016;
    /** JVerification's code for "getting the login token failed". */
    public static final int CODE_LOGIN_FAILED = 6001;
    private static JVerifyUIConfig uiConfig;

    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onResult(CODE_NETWORK_UNSUPPORTED, "one-click login is unavailable: no carrier verification here"));
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        uiConfig = portrait;
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onResult(CODE_LOGIN_FAILED, "one-click login is unavailable: no carrier verification here", ""));
        }
    }

    public static void dismissLoginAuthActivity() {
    }
}
