/*
 * AppBarLayout drag callback whose canDrag returns true for every layout, so the app bar it is
 * attached to can always be dragged by touch.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

class DragEnabledCallback extends AppBarLayout.Behavior.DragCallback {
    final AppBarDragTask owner;

    DragEnabledCallback(AppBarDragTask layoutOwner) {
        super();
        this.owner = layoutOwner;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        // Return true to enable drag
        return true;
    }
}
