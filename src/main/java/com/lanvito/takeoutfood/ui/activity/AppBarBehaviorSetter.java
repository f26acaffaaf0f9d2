/*
 * Gives the activity's app bar a CollectImagetShowOrHidenBehavior whose dragging is governed by an
 * AppBarDragCallback. It reads the current CoordinatorLayout params, swaps in the behavior and
 * sets the params back so the layout applies the change.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvito.takeoutfood.widget.CollectImagetShowOrHidenBehavior;

class AppBarBehaviorSetter implements Runnable {
    final OnlineHomeCategoryCallback holder;

    AppBarBehaviorSetter(OnlineHomeCategoryCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) holder.activity.appBarLayout.getLayoutParams();
        AppBarLayout.Behavior dragBehavior = new CollectImagetShowOrHidenBehavior();
        dragBehavior.setDragCallback(new AppBarDragCallback(this));
        layoutParams.setBehavior(dragBehavior);
        holder.activity.appBarLayout.setLayoutParams(layoutParams);
    }
}
