/*
 * Global layout listener that scrolls the login content so the login button sits above whatever
 * covers the lower screen, such as the soft keyboard.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.utils.DensityUtils2;

class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginActivity activity;

    LoginLayoutListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        Rect localRect = new Rect();
        LinearLayout contentView = activity.mContentView;
        if (contentView != null) {

            contentView.getWindowVisibleDisplayFrame(localRect);
            // This is the gap between the root height and the visible frame bottom; anything above
            // 80 dp counts as the screen being covered.
            int i = activity.mContentView.getRootView().getHeight() - localRect.bottom;

            if (i > DensityUtils2.dpToPx(80.0F)) {
                int location[] = new int[2];

                activity.btnLogin.getLocationInWindow(location);
                // Example: a visible bottom of 1200 px, a button top of 1100 px and a height of
                // 150 px give 50, so the content scrolls 50 px further. The window position
                // already reflects the current scroll, so later passes add only the remaining gap.
                int distance = location[1] + activity.btnLogin.getHeight() - localRect.bottom;
                activity.scrollToPosition += distance;
            } else {
                activity.scrollToPosition = 0;
            }

            // Mode 2 takes 15 dp off on every pass, so with nothing covering the screen the scroll
            // becomes negative.
            if (activity.DOLOGINMODE == 2) {
                activity.scrollToPosition = activity.scrollToPosition - DensityUtils2.dpToPx(15.0F);
            }

            activity.mContentView.scrollTo(0, activity.scrollToPosition);

        }
    }
}
