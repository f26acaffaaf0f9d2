/*
 * Text watcher for AddAddressActivity's phone fields, acting only for a user with no saved mobile.
 * When the first number is not a valid +86 phone but the second is, it swaps to the second
 * verification view and points currentbtn at that view's send button. Otherwise the second view is
 * hidden.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;

/**
 * 编辑框监听.
 *
 */
class PhoneTextWatcher2 implements TextWatcher {

    final AddAddressActivity activity;

    PhoneTextWatcher2(AddAddressActivity addAddressActivity) {
        activity = addAddressActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(UserPrefs.loadUser(activity.getApplicationContext()).mobile)) {
            // Both fields are trimmed before the check; e.g. an empty first field and a valid
            // second one show view 2, while a valid first field hides view 2 whatever the second
            // holds.
            if (!TextHelper.isValidPhone(activity.edAddressPhoneNum.getText().toString().trim(), "+86") && TextHelper.isValidPhone(activity.edAddressPhoneNum2.getText().toString().trim(), "+86")) {
                activity.verification_view1.setVisibility(View.GONE);
                activity.verification_view2.setVisibility(View.VISIBLE);
                activity.currentbtn = activity.btn_send_message2;
            } else {
                activity.verification_view2.setVisibility(View.GONE);
            }
        }
    }
}
