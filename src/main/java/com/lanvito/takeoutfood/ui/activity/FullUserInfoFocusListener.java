/*
 * When a field gains focus while the activity's DOLOGINMODE is 2, it removes the activity's
 * global-layout listener from the content view and scrolls that view back to its origin.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class FullUserInfoFocusListener implements View.OnFocusChangeListener {
  final FullUserInfoActivity activity;

  FullUserInfoFocusListener(FullUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onFocusChange(final View v, boolean hasFocus) {
    if (hasFocus && activity.DOLOGINMODE == 2) {
      activity.mContentView.getViewTreeObserver()
          .removeOnGlobalLayoutListener(activity.mlistener);
      activity.mContentView.scrollTo(0, 0);
    }
  }
}
