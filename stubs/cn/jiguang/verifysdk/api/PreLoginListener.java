/* Stand-in for JVerification (cn.jiguang.verifysdk): one-click login is reported unavailable; only the members this app calls. */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
