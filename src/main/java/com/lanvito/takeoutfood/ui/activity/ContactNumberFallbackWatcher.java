/*
 * Text watcher for the recipient form that acts only when the stored user has no mobile number. If
 * the first contact field holds a valid number, it just hides the second verification view.
 * Otherwise, a valid second number shows view 2, hides view 1 and makes btn_send_message2 the
 * active send button, while an invalid one hides view 2.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;

class ContactNumberFallbackWatcher implements TextWatcher {
    final RecipientInfoActivity activity;

    ContactNumberFallbackWatcher(RecipientInfoActivity activity) {

        this.activity = activity;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        // 如果获取到的信息存在手机号，不执行验证逻辑
        boolean isEmpty = TextUtils.isEmpty(UserPrefs.loadUser(activity.getApplicationContext()).mobile);
        if (isEmpty) {
            // 输入框1的手机号合法时，如果显示验证码输入框2，隐藏掉
            boolean validPhone = TextHelper.isValidPhone(activity.edContactNumber.getText().toString().trim(), "+86");
            if (!validPhone) {
                // 输入框2的手机号合法时，如果显示验证码输入框1，隐藏掉，显示验证码输入框2
                validPhone = TextHelper.isValidPhone(activity.edContactNumber2.getText().toString().trim(), "+86");
                if (validPhone) {
                    activity.verification_view1.setVisibility(View.GONE);
                    activity.verification_view2.setVisibility(View.VISIBLE);
                    activity.currentbtn = activity.btn_send_message2;
                } else {
                    activity.verification_view2.setVisibility(View.GONE);
                }
            } else {

                // Unlike ContactNumberWatcher, a valid first number neither shows
                // verification_view1 nor resets currentbtn here, so view 1 keeps whatever
                // visibility it had.
                activity.verification_view2.setVisibility(View.GONE);
            }
        }
    }
}
