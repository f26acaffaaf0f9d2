/*
 * Reacts to a tap on an address in HomeAddressActivity's list. It logs an analytics event and
 * casts the item to Address. It then either returns the address as an activity result (when
 * isFromXiangku is set) or tags it with isFromPack. In both cases it posts the address on the
 * default EventBus and finishes.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class HomeAddressItemClickListener2 implements LoadingListAdapter.OnItemClickListener {
    final HomeAddressActivity activity;

    HomeAddressItemClickListener2(HomeAddressActivity homeAddressActivity) {
        this.activity = homeAddressActivity;
    }

    @Override
    public void onItemClickListener(Object obj, int i) {
        MobclickAgent.onEvent(this.activity.getApplicationContext(), "HomeAddressClickNearPOI");
        Address address = (Address) obj;
        // Only this branch sets result code 120 with the address under the "address" extra; the
        // EventBus post below happens on both branches.
        if (this.activity.isFromXiangku) {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            this.activity.setResult(120, intent);
        }else{
            address.isFromPackage=this.activity.isFromPack;
        }
        EventBus.getDefault().post(address);
        this.activity.finish();
    }
}
