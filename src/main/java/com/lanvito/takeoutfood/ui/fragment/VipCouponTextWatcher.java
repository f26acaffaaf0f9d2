/*
 * Enables or disables VipCouponFragment's add-coupon button after each edit, depending on whether
 * the coupon field holds any non-blank text.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanvito.takeoutfood.R;

class VipCouponTextWatcher implements TextWatcher {

    final VipCouponFragment fragment;

    VipCouponTextWatcher(VipCouponFragment vipCouponFragment) {
        this.fragment = vipCouponFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The field's own text is trimmed, so input of only spaces, e.g. "  ", counts as empty and
        // gets the disabled background.
        if (TextUtils.isEmpty(this.fragment.mEditCcoupon.getText().toString().trim())) {
            this.fragment.mTvAddCoupon.setBackgroundResource(R.drawable.bg_coupon_no_able);
            this.fragment.mTvAddCoupon.setEnabled(false);
            return;
        }
        // Any non-blank text restores the normal background and enables the button.
        this.fragment.mTvAddCoupon.setBackgroundResource(R.drawable.bg_add_coupon);
        this.fragment.mTvAddCoupon.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
