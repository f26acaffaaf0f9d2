/*
 * Validates the login account field when it loses focus. In mode 4 it undoes the keyboard scroll
 * handling when the field gains focus. Nothing happens while the activity's isStartChange flag is
 * set.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.TextHelper;

class LoginFocusChangeListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginFocusChangeListener(LoginActivity loginActivity) {
        super();
        activity = loginActivity;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        String mobile = activity.editMobile.getText().toString().trim();
        if (!activity.isStartChange) {
            if (!flag) {
                // An empty field is not flagged on blur.
                if (!TextUtils.isEmpty(mobile)) {
                    // Mode 3 accepts only a phone number that is valid for the selected region
                    // code; the other modes also accept an email address.
                    if (activity.DOLOGINMODE == 3) {
                        if (!TextHelper.isValidPhone(mobile, activity.getmRegiscode()))
                            activity.toast(R.string.regiser_phone_warning);
                    } else if (!TextHelper.isValidPhone(mobile, activity.getmRegiscode()) && !TextHelper.isEmail(mobile))
                        activity.toast(R.string.mobile_or_mail_error);
                }
            } else if (activity.DOLOGINMODE == 4) {
                // Removes the activity's global-layout listener and scrolls the content view back
                // to the top, the same steps LoginTouchListener runs on touch.
                activity.mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(activity.mlistener);
                activity.mContentView.scrollTo(0, 0);
            }
        }
    }
}
