/*
 * Reacts to the two swipe actions on an address in HomeAddressActivity. The positive action opens
 * NewEditAddress with the address as the "addressDetail" extra. The negative action logs an
 * analytics event and shows a delete confirmation whose buttons are handled by a
 * DeleteAddressConfirmListener, which reads this object's activity and address.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

class HomeAddressSwipeListener implements DialogUtils.OnConfirmCancelListener {
    final HomeAddressActivity activity;
    final Address address;

    HomeAddressSwipeListener(HomeAddressActivity homeAddressActivity, Address address) {
        this.activity = homeAddressActivity;
        this.address = address;
    }

    @Override // com.lanvito.takeoutfood.utils.DialogUtils.OnConfirmCancelListener
    public void onPositive() {
        Intent intent = new Intent(this.activity, NewEditAddress.class);
        intent.putExtra("addressDetail", this.address);
        this.activity.startActivity(intent);
    }

    @Override // com.lanvito.takeoutfood.utils.DialogUtils.OnConfirmCancelListener
    public void onNegative() {
        MobclickAgent.onEvent(this.activity.getApplicationContext(), "MyAddressSwipeToDelete");
        // The gravity argument 17 is the value of Gravity.CENTER.
        DialogUtils.showPublicDialogWithGravity(this.activity, this.activity.getString(R.string.delete_address_tips), this.activity.getString(R.string.cancel), this.activity.getString(R.string.confirm), new DeleteAddressConfirmListener(this), 17);
    }
}
