package com.lanvito.takeoutfood.utils;

/**
 * NumberUtils under the name part of the code uses (parseDouble, ...).
 */
public final class NumberParser extends NumberUtils {

    private NumberParser() {
    }
}
