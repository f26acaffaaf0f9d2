/*
 * Forwards a long press on a history address row to the hosting activity, together with that row's
 * address.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.activity.HomeAddressActivity;

class AddressLongClickListener implements View.OnLongClickListener {
  final HistoryAddressAdapter.AddressItem item;
  final Address address;
        AddressLongClickListener(HistoryAddressAdapter.AddressItem item, Address address) {
            this.item = item;
            this.address = address;
        }

        /**
         * item.context must be a HomeAddressActivity or the cast throws ClassCastException;
         * returning false reports the long press as not consumed.
         */
        @Override
        public boolean onLongClick(View v) {
            ((HomeAddressActivity) item.context).onAddressLongClick(address);
            return false;
        }

    }
