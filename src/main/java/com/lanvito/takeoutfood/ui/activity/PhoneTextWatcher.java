/*
 * Shows one of two verification rows on AddAddressActivity, depending on which phone field holds a
 * valid +86 number, and records that row's send button in currentbtn. It acts only when the saved
 * user has no mobile number, and it reads both phone fields directly rather than the edited text.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;

class PhoneTextWatcher implements TextWatcher {
    final AddAddressActivity activity;

    PhoneTextWatcher(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Users who already have a stored mobile skip all of this, so the rows keep whatever
        // visibility they had.
        if (TextUtils.isEmpty(UserPrefs.loadUser(this.activity.getApplicationContext()).mobile)) {
            // The first field takes precedence: if both fields are valid, only row 1 is shown and
            // btn_send_message1 is chosen.
            if (TextHelper.isValidPhone(this.activity.edAddressPhoneNum.getText().toString().trim(), "+86")) {
                this.activity.verification_view1.setVisibility(View.VISIBLE);
                this.activity.verification_view2.setVisibility(View.GONE);
                this.activity.currentbtn = this.activity.btn_send_message1;
            } else {
                this.activity.verification_view1.setVisibility(View.GONE);
                if (TextHelper.isValidPhone(this.activity.edAddressPhoneNum2.getText().toString().trim(), "+86")) {
                    this.activity.verification_view1.setVisibility(View.GONE);
                    this.activity.verification_view2.setVisibility(View.VISIBLE);
                    this.activity.currentbtn = this.activity.btn_send_message2;
                } else {
                    // When neither field is valid, both rows are hidden and currentbtn keeps its
                    // previous value.
                    this.activity.verification_view2.setVisibility(View.GONE);
                }
            }
        }
    }
}
