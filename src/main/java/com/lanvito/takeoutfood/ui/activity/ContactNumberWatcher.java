/*
 * Text watcher for the recipient form that picks which contact field drives phone verification,
 * but only when the stored user has no mobile. Both fields are trimmed and checked with
 * TextHelper.isValidPhone using the "+86" code, and the first field wins when both are valid. The
 * chosen field's verification view is shown and the other hidden, and currentbtn is pointed at the
 * matching send button so later code sends from it.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;

class ContactNumberWatcher implements TextWatcher {
    final RecipientInfoActivity activity;

    ContactNumberWatcher(RecipientInfoActivity activity) {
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
            // Example: valid numbers in both field 1 and field 2 show only verification_view1,
            // because field 2 is then never checked.
            if (validPhone) {
                activity.verification_view1.setVisibility(View.VISIBLE);
                activity.verification_view2.setVisibility(View.GONE);
                activity.currentbtn = activity.btn_send_message1;
            } else {
                activity.verification_view1.setVisibility(View.GONE);
                validPhone = TextHelper.isValidPhone(activity.edContactNumber2.getText().toString().trim(), "+86");
                if (validPhone) {
                    // 输入框2的手机号合法时，如果显示验证码输入框1，隐藏掉，显示验证码输入框2
                    activity.verification_view1.setVisibility(View.GONE);
                    activity.verification_view2.setVisibility(View.VISIBLE);
                    activity.currentbtn = activity.btn_send_message2;
                } else {
                    // When neither number is valid, both verification views end up hidden and
                    // currentbtn keeps its previous value.
                    activity.verification_view2.setVisibility(View.GONE);
                }
            }

        }
    }
}
