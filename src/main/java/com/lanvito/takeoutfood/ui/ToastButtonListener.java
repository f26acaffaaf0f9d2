/*
 * Dialog button handler: the left button shows the retry string as a toast through the activity;
 * the right button does nothing.
 */
package com.lanvito.takeoutfood.ui;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.PublicDialog;

class ToastButtonListener extends PublicDialog.OnButtonClickListener {
    final LanvitoWebViewActivity activity;

    ToastButtonListener(LanvitoWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.toast(activity.getString(R.string.string_retry));
    }

    @Override
    public void onRightClick() {

    }
}
