/*
 * Re-applies a full-screen layout with the status and navigation bars hidden every time the system
 * UI visibility changes, so bars the user brings back are hidden again. From KitKat on, the sticky
 * immersive flag is used; earlier releases fall back to low-profile mode.
 */
package com.lanvito.takeoutfood.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    final Window window;

    ImmersiveUiListener(Window window) {
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        int t = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_LOW_PROFILE;
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | t);
    }
}
