package com.lanvito.takeoutfood.p06;

import android.view.View;

/** The view of an id in the newest window that has one (popups included). */
final class Popups {
    private Popups() {
    }

    static View inWindows(int id) {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            java.util.List<?> views = (java.util.List<?>) f.get(global);
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = ((View) views.get(i)).findViewById(id);
                if (v != null) return v;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
