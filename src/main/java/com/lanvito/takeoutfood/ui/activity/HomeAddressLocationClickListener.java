/*
 * Handles a tap on the current-location entry in HomeAddressActivity, using the Address fixed at
 * construction. It always logs an analytics event. It then either returns the address as a result
 * with code 120 or marks its package origin, posts it on the EventBus and finishes the screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lanvito.takeoutfood.bean.Address;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class HomeAddressLocationClickListener implements View.OnClickListener {
    final HomeAddressActivity activity;
    final Address address;

    HomeAddressLocationClickListener(HomeAddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.getApplicationContext(), "HomeAddressChooseCurrentLocation");
        if(activity.isFromXiangku){
            Intent intent = new Intent();
            intent.putExtra("address", address);
            activity.setResult(120, intent);
        }else {
            // This mutates the shared Address instance, so the isFromPackage flag is set before
            // the EventBus post delivers the object.
            address.isFromPackage = activity.isFromPack;
        }
        EventBus.getDefault().post(address);
        activity.finish();
    }
}
