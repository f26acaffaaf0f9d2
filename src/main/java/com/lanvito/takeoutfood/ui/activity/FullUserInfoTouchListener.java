/*
 * Touch listener for FullUserInfoActivity that, in login mode 2, detaches the activity's layout
 * listener from its content view and scrolls that view back to the top, without consuming the
 * touch.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class FullUserInfoTouchListener implements View.OnTouchListener {
    final FullUserInfoActivity activity;

    FullUserInfoTouchListener(FullUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // touch_flag is reset to 0 inside the block, so a touch that starts from 0 always reaches
        // it.
        activity.touch_flag = activity.touch_flag + 1;
        if (activity.touch_flag == 1) {
            if (activity.DOLOGINMODE == 2) {
                activity.mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(activity.mlistener);
                activity.mContentView.scrollTo(0, 0);
            }
            activity.touch_flag = 0;
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
