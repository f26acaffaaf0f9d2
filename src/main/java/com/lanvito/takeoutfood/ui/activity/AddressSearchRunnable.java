/*
 * Reads the search box of an AddressFromMapActivity when run. An empty keyword ends search mode
 * and clears the results; otherwise it starts a keyword place search in the selected city with the
 * activity as listener. Either way it then redraws the address list.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.utils.PoiSearchManager;

class AddressSearchRunnable implements Runnable {

    final AddressFromMapActivity activity;

    AddressSearchRunnable(AddressFromMapActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        // Returns early when the run arrives after the screen started closing, so no view of a
        // finishing or destroyed activity is touched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.keyWord = activity.edSearch.getText().toString().trim();
        if (TextUtils.isEmpty(activity.keyWord)) {
            activity.isSearch = false;
            activity.searchAddresseList.clear();

        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            //调用关键字搜索接口
            PoiSearchManager.getInstance(activity.getApplicationContext())
                    .searchPoi(activity.keyWord, activity.selectcity.cityCode, 2, null, activity);
            activity.isSearch = true;
        }
        activity.changeAddressListView();
    }
}
