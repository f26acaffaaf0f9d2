package com.lanvito.takeoutfood.utils;

/**
 * The older name of DensityUtils2; the code calls both, so this one only inherits its members.
 */
public final class DensityUtils extends DensityUtils2 {

    private DensityUtils() {
    }
}
