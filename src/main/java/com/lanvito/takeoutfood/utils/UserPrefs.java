package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.User;

/**
 * The signed-in user: token, customer id, the user's profile and the last login account.
 * All of it lives in the SharedPreferences file "lanvito", the one SpUtils uses.
 * Logged in means a token and a customer id are both stored.
 */
public final class UserPrefs {

    private static final String PREFS = "lanvito";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_CUSTOMER_ID = "customerId";
    private static final String KEY_USER = "user_info";
    private static final String KEY_LOGIN_ACCOUNT = "login_account";
    private static final String KEY_LOGIN_REGISTER_CODE = "login_register_code";

    private UserPrefs() {
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserToken()) && !TextUtils.isEmpty(getCustomerId());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getUserToken() {
        return SpUtils.getStringOrEmpty(KEY_TOKEN);
    }

    public static String getLoginToken() {
        return getUserToken();
    }

    public static void setUserToken(String token) {
        SpUtils.putString(KEY_TOKEN, token == null ? "" : token);
    }

    public static String getCustomerId() {
        return SpUtils.getStringOrEmpty(KEY_CUSTOMER_ID);
    }

    public static void setCustomerId(String customerId) {
        SpUtils.putString(KEY_CUSTOMER_ID, customerId == null ? "" : customerId);
    }

    public static String getLoginAccount() {
        return SpUtils.getStringOrEmpty(KEY_LOGIN_ACCOUNT);
    }

    public static void setLoginAccount(String account) {
        SpUtils.putString(KEY_LOGIN_ACCOUNT, account == null ? "" : account);
    }

    public static String getLoginRegisterCode() {
        return SpUtils.getStringOrEmpty(KEY_LOGIN_REGISTER_CODE);
    }

    public static void setLoginRegisterCode(String code) {
        SpUtils.putString(KEY_LOGIN_REGISTER_CODE, code == null ? "" : code);
    }

    /** Stores the user's profile; its customer id becomes the current one when it has one. */
    public static void saveUser(Context context, User user) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, JsonUtils.toJson2(user));
            if (!TextUtils.isEmpty(user.customerId)) {
                editor.putString(KEY_CUSTOMER_ID, user.customerId);
            }
        }
        editor.commit();
    }

    /** The stored profile, or an empty User (never null) so callers may read its fields. */
    public static User loadUser(Context context) {
        String json = prefs(context).getString(KEY_USER, "");
        User user = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson3(json, User.class);
        return user == null ? new User() : user;
    }

    public static User getUser(Context context) {
        return loadUser(context);
    }

    /** Forgets the profile only; the token and customer id are cleared by their setters. */
    public static void clearUserInfo(Context context) {
        prefs(context).edit().remove(KEY_USER).commit();
    }

    /** Signs out: token, customer id and profile are removed. The login account stays for the next login. */
    public static void logout(Context context) {
        prefs(context).edit().remove(KEY_TOKEN).remove(KEY_CUSTOMER_ID).remove(KEY_USER).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
