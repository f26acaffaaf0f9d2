/*
 * Lets the app bar be dragged by touches on the bar itself, in any state, once set as its
 * behavior's drag callback.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {

    final AppBarBehaviorSetter setter;

    AppBarDragCallback(AppBarBehaviorSetter setter) {
        this.setter = setter;
    }

    /**
     * Returning true for every app bar means no state of the bar or list blocks a drag.
     */
    @Override public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return true;
    }
}
