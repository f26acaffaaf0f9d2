/*
 * Checks the mobile field when it loses focus and, on gaining focus in DOLOGINMODE 2, resets the
 * content view's scroll the same way FullUserInfoFocusListener does. Nothing happens while the
 * activity's isStartChange flag is set.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.TextHelper;

class MobileFocusListener implements View.OnFocusChangeListener {
  final FullUserInfoActivity activity;

  MobileFocusListener(FullUserInfoActivity context) {
    this.activity = context;
  }

  @Override public void onFocusChange(final View v, boolean hasFocus) {
    String phone = activity.editMobile.getText().toString().trim();
    if (!activity.isStartChange) {
      if (!hasFocus) {
        // Blank input is never checked. In DOLOGINMODE 3, input passes only as a phone number that
        // is valid for the code from getmRegiscode. In other modes a valid email also passes. Each
        // kind of failure shows its own toast.
        if (!TextUtils.isEmpty(phone)) {
          if (activity.DOLOGINMODE == 3) {
            if (!TextHelper.isValidPhone(phone, activity.getmRegiscode())) {
              activity.toast(R.string.phone_num_tips);
            }
          } else {
            if (!TextHelper.isValidPhone(phone, activity.getmRegiscode()) &&
                !TextHelper.isEmail(phone)) {
              activity.toast(R.string.accept_number_toast);
            }
          }
        }
      } else {
        if (activity.DOLOGINMODE == 2) {
          activity.mContentView.getViewTreeObserver()
              .removeOnGlobalLayoutListener(activity.mlistener);
          activity.mContentView.scrollTo(0, 0);
        }
      }
    }
  }
}
