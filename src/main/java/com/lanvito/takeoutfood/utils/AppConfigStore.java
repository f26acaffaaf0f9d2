package com.lanvito.takeoutfood.utils;

/**
 * AppCache under the other name part of the code uses: the same current city, landmark and location.
 */
public final class AppConfigStore extends AppCache {

    private AppConfigStore() {
    }
}
