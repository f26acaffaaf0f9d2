/* Stand-in for JVerification (cn.jiguang.verifysdk): one-click login is reported unavailable; only the members this app calls. */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
