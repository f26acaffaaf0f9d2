/*
 * Handles the right button of a PublicDialog in MyCartActivity: it records the
 * Cart_ClickClearCartConfirm event, then, only for a logged-in user, calls loadCart with the
 * current location id and hides ivSearch.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.umeng.analytics.MobclickAgent;

class ClearCartDialogListener extends PublicDialog.OnButtonClickListener {
    final MyCartActivity activity;

    ClearCartDialogListener(MyCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        MobclickAgent.onEvent(activity, "Cart_ClickClearCartConfirm");
        if (UserPrefs.isLoggedIn()) {
            activity.loadCart(AppCache.getCurrentLocationId());
            activity.ivSearch.setVisibility(View.GONE);

        }
    }
}
