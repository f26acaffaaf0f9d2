package com.lanvito.takeoutfood.utils;

/**
 * Process-wide state the screens share while the app runs (not persisted).
 */
public final class SharedState {

    /** Which home the restaurant tab shows: 0 the takeout list, 1 the online variant. */
    public static int selectedIndex = 0;
    /** The last city check's takeout status. */
    public static int selectedId = 0;
    /** The last city check's "is takeout area" flag. */
    public static int selectedType = 0;
    /** The name picked last (a city, or the image to share once storage permission is granted). */
    public static String selectedName;

    private SharedState() {
    }
}
