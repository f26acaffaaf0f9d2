/*
 * Keeps the order page's isPreTimeSelect in step with the time radio group: true only when
 * mRbSelectDate is checked, false for any other button.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.RadioGroup;

import com.lanvito.takeoutfood.R;

class PreTimeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MakeOrderLayoutListener owner;

    PreTimeCheckedListener(MakeOrderLayoutListener makeOrderLayoutListener) {
        owner = makeOrderLayoutListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.mRbSelectDate) {
            owner.activity.isPreTimeSelect = true;

        } else {
            owner.activity.isPreTimeSelect = false;
        }
    }
}
