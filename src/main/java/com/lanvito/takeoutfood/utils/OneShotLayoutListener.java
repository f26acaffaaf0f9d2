/*
 * Unregisters itself on the first global layout pass, so it runs at most once and does nothing
 * else with the view.
 */
package com.lanvito.takeoutfood.utils;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TextView view;

    OneShotLayoutListener(TextView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
