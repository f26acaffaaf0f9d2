/* Stand-in for JVerification (cn.jiguang.verifysdk): one-click login is reported unavailable; only the members this app calls. */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
