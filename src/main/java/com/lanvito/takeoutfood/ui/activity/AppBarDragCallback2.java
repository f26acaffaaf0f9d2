/*
 * Drag callback, installed by AppBarBehaviorRunnable, that answers yes for every app bar asked
 * about.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

class AppBarDragCallback2 extends AppBarLayout.Behavior.DragCallback {

    final AppBarBehaviorRunnable activity;

    AppBarDragCallback2(AppBarBehaviorRunnable activity) {
        this.activity = activity;
    }

    @Override public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return true;
    }
}
