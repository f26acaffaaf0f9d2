/*
 * Handles a tap on a saved address in HomeAddressActivity. The chosen Address is either returned
 * as an activity result or tagged and logged to analytics, then posted on the default EventBus,
 * and the screen closes.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class HomeAddressItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final HomeAddressActivity activity;

    HomeAddressItemClickListener(HomeAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickListener(Object data, int position) {
        // This cast is a precondition: every adapter item must be an Address, or it throws a
        // ClassCastException.
        Address address = (Address) data;
        if(activity.isFromXiangku){
            Intent intent = new Intent();
            intent.putExtra("address", address);
            // Result code 120 is what the calling screen receives together with the "address"
            // extra.
            activity.setResult(120, intent);
        }else {
            address.isFromPackage = activity.isFromPack;
            MobclickAgent.onEvent(activity.getApplicationContext(), "HomeAddressChooseAhistory", address.nickName);
        }
        // The post happens on both paths, so subscribers get the address even when it was also
        // returned as a result.
        EventBus.getDefault().post(address);
        activity.finish();
    }
}
