/*
 * Dialog button listener for PersonalActivity: the left button shows the put-off string as a toast
 * through the activity, and the right button does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.PublicDialog;

class PersonalDialogClickListener extends PublicDialog.OnButtonClickListener {

    PersonalDialogClickListener(PersonalActivity informationFinal){
        activity=informationFinal;
    }

    final PersonalActivity activity;

    @Override
    public void onLeftClick() {
        activity.toast(R.string.text_put_off);
    }

    @Override
    public void onRightClick() {
    }
}
