/*
 * Keeps ChoosePromoActivity's add button and clear button in step with the coupon field. After
 * every edit, the field's trimmed text decides the state. Empty text, including spaces only, gives
 * a grey disabled add button and hides clear; anything else gives an orange enabled button and
 * shows clear.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanvito.takeoutfood.R;

class PromoTextWatcher implements TextWatcher {
  final ChoosePromoActivity activity;

  PromoTextWatcher(ChoosePromoActivity activity) {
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
    if (TextUtils.isEmpty(activity.mEditCcoupon.getText().toString().trim())) {
      activity.btnAdd.setBackgroundResource(R.drawable.sp_button_grey_bg);
      activity.btnAdd.setEnabled(false);
      activity.mClearBtn.setVisibility(View.GONE);
    } else {
      activity.btnAdd.setBackgroundResource(R.drawable.sp_button_orange_bg);
      activity.btnAdd.setEnabled(true);
      activity.mClearBtn.setVisibility(View.VISIBLE);
    }
  }
}
