/*
 * Subclass that captures the Set<String> generic type for Gson; it keeps a reference to the
 * fragment that created it.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class RestaurantFilterTypeToken extends TypeToken<Set<String>> {
    final RestaurantFragment restaurantFragment;

    RestaurantFilterTypeToken(RestaurantFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
    }
}
