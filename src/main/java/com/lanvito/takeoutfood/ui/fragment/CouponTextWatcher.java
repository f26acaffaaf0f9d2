/*
 * Keeps MyCouponFragment's add-coupon button and clear button in step with the coupon field,
 * re-checking the trimmed text after each edit.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanvito.takeoutfood.R;

class CouponTextWatcher implements TextWatcher {

    final MyCouponFragment fragment;

    CouponTextWatcher(MyCouponFragment myCouponFragment) {
        this.fragment = myCouponFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The text is read from the fragment's field rather than the Editable argument, and it is
        // trimmed. Input of only spaces, e.g. "   ", therefore counts as empty: the button gets
        // the disabled background and the clear button is removed from layout.
        if (TextUtils.isEmpty(this.fragment.mEditCcoupon.getText().toString().trim())) {
            this.fragment.mTvAddCoupon.setBackgroundResource(R.drawable.bg_coupon_no_able);
            this.fragment.mTvAddCoupon.setEnabled(false);
            this.fragment.mClearBtn.setVisibility(View.GONE);
            return;
        }
        // Any non-blank text enables the button with its normal background and shows the clear
        // button.
        this.fragment.mTvAddCoupon.setBackgroundResource(R.drawable.bg_add_coupon);
        this.fragment.mTvAddCoupon.setEnabled(true);
        this.fragment.mClearBtn.setVisibility(View.VISIBLE);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
