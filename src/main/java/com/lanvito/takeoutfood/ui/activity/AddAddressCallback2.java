/*
 * Handles the reply to an add-address request for AddAddressActivity. On errorCode 0 it logs an
 * analytics event when the screen came from the address list. It then either hands the new address
 * id to checkPhoneRegistered when coming from an order, or opens the address picker for a repeat
 * order, or finishes the map screen, and in those two cases closes the activity. Other codes show
 * the server message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.AddAddressInfoResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class AddAddressCallback2 extends ResponseObserver<AddAddressInfoResp> {
    final AddAddressActivity activity;

    AddAddressCallback2(AddAddressActivity thisRef) {
        this.activity = thisRef;
    }

    @Override
    public void onSuccess(AddAddressInfoResp addAddressInfoResp) {
        if (addAddressInfoResp.errorCode == 0) {

            if (activity.isFromMyAddress) {
                MobclickAgent.onEvent(activity.getApplicationContext(), "MyAddressAddNew_Save");
            }

            if (activity.isFromOrder) {
                // This path leaves the activity open, and checkPhoneRegistered continues with the
                // new address id.
                activity.checkPhoneRegistered(addAddressInfoResp.data.addrId);
            } else {
                if (activity.isOrderAgain) {
                    Intent intent = new Intent(activity, OrderSelectAddressActivity.class);
                    intent.putExtra("addresId", addAddressInfoResp.data.addrId);
                    activity.startActivity(intent);
                } else {
                    // Closes the map screen through its static instance before this activity
                    // finishes below.
                    AddressFromMapActivity.instance.finish();
                }
                activity.finish();
            }
        } else {
            activity.toast(addAddressInfoResp.message);
        }
    }
}
