/*
 * Replaces the app bar's layout behavior with a MinShowOrHidenBehavior whose drag callback always
 * allows dragging, reaching the bar through the activity held by the OnlineHomeCategoryCallback.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvito.takeoutfood.widget.MinShowOrHidenBehavior;

class AppBarBehaviorRunnable implements Runnable {

    final OnlineHomeCategoryCallback callback;

    AppBarBehaviorRunnable(OnlineHomeCategoryCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        //替换AppBarLayout的Behavior，并允许拖动
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) callback.activity.appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new MinShowOrHidenBehavior();
        behavior.setDragCallback(new AppBarDragCallback2(this));
        layoutParams.setBehavior(behavior);
        // Setting the changed params back on the bar makes the layout pick up the new behavior.
        callback.activity.appBarLayout.setLayoutParams(layoutParams);
    }
}
