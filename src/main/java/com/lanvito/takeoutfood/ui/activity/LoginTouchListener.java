/*
 * On a touch in login mode 4, removes the activity's global-layout listener and scrolls the
 * content view back to its origin.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginTouchListener(LoginActivity loginActivity) {
        super();
        activity = loginActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // touch_flag is raised and then set back to 0 in the same call, so starting from 0 it
        // reaches 1 on every touch and the block runs each time.
        activity.touch_flag = 1 + activity.touch_flag;
        if (activity.touch_flag == 1) {
            if (activity.DOLOGINMODE == 4) {
                activity.mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(activity.mlistener);
                activity.mContentView.scrollTo(0, 0);
            }
            activity.touch_flag = 0;
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
