/*
 * Styles a text view from a loaded address map: blue, clickable and enabled when the map has
 * entries, grey and disabled when it is null or empty. It then stores the map for later readers.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.listener.AddressMapListener;

import java.util.HashMap;

class AddressCountListener implements AddressMapListener {
    final TextView textView;

    AddressCountListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAddressesLoaded(HashMap<Integer, Address> addressMap) {
        if (addressMap != null && addressMap.size() > 0) {
            this.textView.setTextColor(Color.rgb(54, 128, 209));
            this.textView.setClickable(true);
            this.textView.setEnabled(true);
        } else {
            this.textView.setTextColor(Color.rgb(153, 153, 153));
            this.textView.setClickable(false);
            this.textView.setEnabled(false);
        }
        // The map is stored even when null or empty, so later readers of DialogUtils.addressMap
        // see the latest load and not an earlier one.
        DialogUtils.addressMap = addressMap;
    }
}
