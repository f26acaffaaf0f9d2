package com.lanvito.takeoutfood.utils;

/**
 * SpUtils under the other name part of the code uses: the same "lanvito" preferences and members.
 */
public final class ConfigStore extends SpUtils {

    private ConfigStore() {
    }
}
