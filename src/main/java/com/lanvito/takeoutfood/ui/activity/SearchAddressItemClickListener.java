/*
 * Handles a tap on an address search result. The Address is posted on EventBus first. It is then
 * either returned to the caller as an "address" extra with result code 120, or marked with
 * isFromPack, saved to search history by apartment and used to open the package or main screen. An
 * analytics event with the tapped position is logged in both cases.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class SearchAddressItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final SearchAddressActivity activity;

    SearchAddressItemClickListener(SearchAddressActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClickListener(final Object item, int position) {
        // The cast throws ClassCastException if the adapter holds anything other than an Address.
        Address address = (Address) item;
        EventBus.getDefault().post(address);

        if (activity.isFromXiangku) {//相库地址，回传数据
            final Intent intent = new Intent();
            intent.putExtra("address", address);
            activity.setResult(120, intent);
            activity.finish();
        } else {
            address.isFromPackage = activity.isFromPack;
            final String address2 = address.apartment;
            activity.saveSearchHistory(address2);

            if (activity.isFromPack) {
                // This branch starts the next screen without finishing the search activity.
                activity.startActivity(new Intent(activity, RestaurantPackageActivity.class));
            } else {
                activity.startActivity(new Intent(activity, com.lanvito.takeoutfood.ui.activity.MainActivity.class));
            }
        }

        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "HomeAddressSeachAddressChoose", position + "");
    }
}
