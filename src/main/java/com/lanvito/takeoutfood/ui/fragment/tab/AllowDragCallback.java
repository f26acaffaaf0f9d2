/*
 * Drag callback that lets an app bar be dragged at any time: canDrag returns true for every app
 * bar, so a touch drag on the bar itself is never refused once CollectBehaviorTask installs it.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

 class AllowDragCallback extends AppBarLayout.Behavior.DragCallback {
         final CollectBehaviorTask owner;

         AllowDragCallback(CollectBehaviorTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return true;
    }
}
