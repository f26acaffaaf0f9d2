package com.lanvito.takeoutfood.utils;

/**
 * TextHelper under the other name part of the code uses (formatDecimal, capitalize, ...).
 */
public final class PriceFormatUtils extends TextHelper {

    private PriceFormatUtils() {
    }
}
