/*
 * Listens for a PopupWindow being dismissed on behalf of MoreSetMealActivity, whose reference it
 * keeps for the callback.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.PopupWindow;

class MoreSetMealDismissListener implements PopupWindow.OnDismissListener {
    final MoreSetMealActivity activity;

    MoreSetMealDismissListener(MoreSetMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
