/*
 * Global layout listener for AddAddressActivity that shows bottom_view while the soft keyboard is
 * open and hides it otherwise, judged from edView's root view on each layout pass.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AddAddressActivity activity;

    KeyboardLayoutListener(AddAddressActivity addAddressActivity) {
        activity = addAddressActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Nothing changes until the activity sets init, so early layout passes leave bottom_view
        // as it is.
        if (activity.init) {
            boolean isOpen = activity.isKeyboardShown(activity.edView
                    .getRootView());
            if (isOpen) {
                activity.bottom_view.setVisibility(View.VISIBLE);
            } else {
                activity.bottom_view.setVisibility(View.GONE);
            }
        }
    }
}
