package com.lanvito.takeoutfood.utils;

/**
 * The other name of ScreenUtils; the code calls both, so this one only inherits its members.
 */
public final class ScreenUtils2 extends ScreenUtils {

    private ScreenUtils2() {
    }
}
