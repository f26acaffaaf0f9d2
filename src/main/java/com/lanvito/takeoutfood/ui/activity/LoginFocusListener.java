/*
 * When a view gains focus in DOLOGINMODE 4, detaches the activity's mlistener from the content's
 * layout observer and scrolls the content back to the top, so that listener's scroll adjustments
 * stop.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class LoginFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

     LoginFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean b) {
        if (b && activity.DOLOGINMODE == 4) {
            activity.mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(activity.mlistener);
            activity.mContentView.scrollTo(0, 0);
        }
    }
}
