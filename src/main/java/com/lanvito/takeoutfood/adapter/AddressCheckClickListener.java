/*
 * Toggles one address row's checkbox in a ShareAddressAdapter: it flips the row's checked flag,
 * adds or removes the row's Address in selectedAddresses keyed by row position, reports to
 * selectListener if one is set, then redraws the list.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.Address;

class AddressCheckClickListener implements View.OnClickListener {
    AddressCheckClickListener(ShareAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isItemSelected(position)) {
            adapter.selectedAddresses.remove(position);
            adapter.setItemSelected(position, false);
        } else {
            adapter.setItemSelected(position, true);
            adapter.selectedAddresses.put(position, (Address) adapter.getItem(position));
        }
        if (adapter.selectListener != null) {
            // The whole selection map is passed, not just the changed row, so the listener always
            // sees every selected row.
            adapter.selectListener.onAddressesLoaded(adapter.selectedAddresses);
        }
        adapter.notifyDataSetChanged();
    }

    private final ShareAddressAdapter adapter;
    private final int position;
}
