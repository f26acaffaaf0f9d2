/*
 * Handles clicks on a row's edit button by asking the hosting MyAddressActivity to open the edit
 * screen for the bound address; the adapter's context must be that activity, or the cast throws.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;

class EditAddressClickListener implements View.OnClickListener {
    final GroupedAddressAdapter adapter;
    final Address address;

    EditAddressClickListener(GroupedAddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        ((MyAddressActivity) adapter.context).go2EditAddress(address);
    }
}
