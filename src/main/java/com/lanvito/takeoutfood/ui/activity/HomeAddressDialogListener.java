/*
 * Buttons of the home address dialog: the left button toasts the home_address_cancelled string,
 * and the right button only sets the activity's isGo2Setting to true.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.PublicDialog;

class HomeAddressDialogListener extends PublicDialog.OnButtonClickListener
{
    final HomeAddressActivity activity;

    HomeAddressDialogListener(HomeAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLeftClick()
    {
        activity.toast(R.string.home_address_cancelled);
    }

    @Override
    public void onRightClick()
    {
        activity.isGo2Setting = true;
    }

}
