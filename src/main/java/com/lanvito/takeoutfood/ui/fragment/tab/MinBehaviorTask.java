/*
 * Installs a new MinShowOrHidenBehavior on the online fragment's app bar. The new behavior always
 * allows dragging, and the params are set back on the view so the coordinator uses that behavior.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvito.takeoutfood.widget.MinShowOrHidenBehavior;

 class MinBehaviorTask implements Runnable {
         final ProductCateCallback holder;

     MinBehaviorTask(ProductCateCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) holder.fragment.appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new MinShowOrHidenBehavior();

        behavior.setDragCallback(new MinAllowDragCallback(this));
        params.setBehavior(behavior);
        // Reassigning the params makes the app bar lay out again with the new behavior attached.
        holder.fragment.appBarLayout.setLayoutParams(params);
    }
}
