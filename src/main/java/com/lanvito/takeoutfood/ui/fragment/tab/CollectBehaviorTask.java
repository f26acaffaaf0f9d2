/*
 * Replaces the app bar's coordinator behavior with a new CollectImagetShowOrHidenBehavior that
 * always allows dragging, then sets the params back on the app bar.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvito.takeoutfood.widget.CollectImagetShowOrHidenBehavior;

 class CollectBehaviorTask implements Runnable {
         final ProductCateCallback holder;

     CollectBehaviorTask(ProductCateCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) holder.fragment.appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new CollectImagetShowOrHidenBehavior();

        behavior.setDragCallback(new AllowDragCallback(this));
        params.setBehavior(behavior);
        // Setting the changed params back on the view makes it lay out again, so the coordinator
        // picks up the new behavior.
        holder.fragment.appBarLayout.setLayoutParams(params);
    }
}
