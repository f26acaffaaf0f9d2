package com.lanvito.takeoutfood.orders;

import android.view.View;

/** The view of an id in the newest window that has one (popups included). */
final class Popups {
    private Popups() {
    }

    static View inWindows(int id) {
        return com.lanvito.takeoutfood.AppTestBase.inWindows(id);
    }
}
