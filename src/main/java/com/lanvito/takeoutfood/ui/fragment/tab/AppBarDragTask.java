/*
 * Runnable that turns on dragging for the online fragment's existing app bar behavior: it reads
 * the behavior from the app bar's coordinator layout params and attaches a new DragEnabledCallback
 * to it.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

 class AppBarDragTask implements Runnable {
         final OnlineFragment fragment;

     AppBarDragTask(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fragment.appBarLayout.getLayoutParams();
        // The casts need the app bar to sit in a CoordinatorLayout with an AppBarLayout.Behavior
        // already set; if no behavior is set, the setDragCallback call below throws a
        // NullPointerException.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new DragEnabledCallback(this));
    }
}
