package com.lanvito.takeoutfood.utils;

/**
 * The signed-in account's id, under the name part of the code uses (UserPrefs' customer id).
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    public static String getUserId() {
        return UserPrefs.getCustomerId();
    }
}
