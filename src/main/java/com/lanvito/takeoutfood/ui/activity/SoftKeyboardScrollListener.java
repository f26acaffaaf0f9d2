/*
 * Keeps FullUserInfoActivity's login button visible above the soft keyboard by scrolling the
 * content view on each global layout. The scroll offset is stored on the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.lanvito.takeoutfood.utils.DensityUtils2;

class SoftKeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final FullUserInfoActivity userInfoActivity;

  SoftKeyboardScrollListener(FullUserInfoActivity userInfoActivity) {
    this.userInfoActivity = userInfoActivity;
  }

  @Override
  public void onGlobalLayout() {
    Rect r = new Rect();
    userInfoActivity.mContentView.getWindowVisibleDisplayFrame(r);
    int screenHeight = userInfoActivity.mContentView.getRootView().getHeight();

    // more than 150px hidden means the soft keyboard is shown
    int heightDifference = screenHeight - r.bottom;
    // For example, a 1920px root with a visible frame ending at 1200 gives 720, which counts as
    // the keyboard being shown.
    if (heightDifference > 150) {

      int location[] = new int[2];
      userInfoActivity.btnLogin.getLocationInWindow(location);
      // This is how far the button's bottom edge sits below the visible area. A button ending at
      // 1300 with r.bottom 1200 adds 100, and the offset accumulates across layout passes until
      // the keyboard hides.
      int distance = location[1] + userInfoActivity.btnLogin.getHeight() - r.bottom;
      userInfoActivity.scrollToPosition += distance;

    } else {
      userInfoActivity.scrollToPosition = 0;
    }

    // In mode 2 the offset is reduced by a further 15dp after either branch, so the view can
    // scroll to a negative position when the keyboard is hidden.
    if (userInfoActivity.DOLOGINMODE == 2) {
      userInfoActivity.scrollToPosition -= DensityUtils2.dpToPx(15.0F);
    }
    userInfoActivity.mContentView.scrollTo(0, userInfoActivity.scrollToPosition);
  }
}
