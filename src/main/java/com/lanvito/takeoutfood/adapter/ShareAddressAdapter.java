/*
 * Flattens a list of ShareAddress groups into one ListView sequence with two row types: the first
 * row of each group is a header and the rest are addresses. Group sizes come from getItemCount,
 * and getItem and getItemViewType walk the groups from the start to map a flat position to its
 * group. Checkbox state is kept in checkedItems keyed by flat position, and
 * AddressCheckClickListener keeps it in step with selectedAddresses and reports each change to
 * selectListener.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.ShareAddress;
import com.lanvito.takeoutfood.listener.AddressMapListener;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：分组地址列表的adapter
 * <p>
 */

public class ShareAddressAdapter extends BaseAdapter {
    /**
     * The list is stored by reference, so later changes to it show after notifyDataSetChanged.
     */
    public ShareAddressAdapter(Context context, List<ShareAddress> addresses) {
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives 0; for example, groups of 3 and 2 items give 5.
        int count = 0;
        if (addresses != null) {
            for (ShareAddress sa : addresses) {
                count += sa.getItemCount();
            }
        }

        return count;
    }

    @Override
    public Object getItem(int i) {
        if (addresses == null || i < 0 || i > getCount()) {
            return null;
        }
        // s is the flat index where the current group starts, and i - s is the offset passed to
        // the group. Example: groups of 3 and 2 with i = 4: the first group ends at 3 and 4 is not
        // below it, so s becomes 3; in the second group, 4 - 3 = 1 is below 2, so item 1 of that
        // group is returned.
        int s = 0;
        int e = 0;
        for (ShareAddress obj : addresses) {
            e = s + obj.getItemCount();
            if (i - s < e - s) {
                return obj.getItem(i - s);
            }
            s += obj.getItemCount();
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 only when position equals a group's start index, which is its header; every
        // other position, including out-of-range ones, gets 1. Example: groups of 3 and 2 make
        // rows 0 and 3 headers.
        if (addresses != null && position >= 0 && position <= getCount()) {
            int s = 0;
            for (ShareAddress obj : addresses) {
                if (position - s == 0) //分组的第一项是头
                {
                    return 0;
                }
                s += obj.getItemCount();
            }
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled so they can't be clicked; areAllItemsEnabled returning false
        // makes ListView ask about each row.
        int type = this.getItemViewType(position);
        return type != 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = this.getItemViewType(i);
        switch (type) {
            case 0: {//头
                if (view == null) {
                    view = inflater.inflate(R.layout.address_header, null);
                }
                TextView t = (TextView) view.findViewById(R.id.header_text);
                // The group's item at offset 0 is the header, cast to String for the title.
                t.setText((String) getItem(i));
                break;
            }
            case 1: {
                // holder is an instance field overwritten on every address-row bind and only read
                // within this call.
                holder = null;
                if (view == null) {
                    view = inflater.inflate(R.layout.item_address_list, null);
                    holder = new AddressViewHolder();
                    holder.roadView = view.findViewById(R.id.addr_item_road);
                    holder.detailView = view.findViewById(R.id.addr_item_detail);
                    holder.checkBox = view.findViewById(R.id.city_item_check_box);
                    view.setTag(holder);
                } else {
                    holder = (AddressViewHolder) view.getTag();
                }

                holder.roadView.setText(((Address) getItem(i)).addrRoad);
                holder.detailView.setText(((Address) getItem(i)).detailAddress);
                // A position never stored in checkedItems reads false, so both an empty array and
                // an unset row show unchecked.
                if (checkedItems != null && checkedItems.size() > 0) {
                    if (checkedItems.get(i)) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    holder.checkBox.setChecked(false);
                }
                // A new listener on each bind ties the checkbox to this flat position, so a
                // recycled view toggles the row it now shows.
                holder.checkBox.setOnClickListener(new AddressCheckClickListener(this, i));
            }
        }
        return view;
    }

    private class AddressViewHolder {
        TextView roadView;
        TextView detailView;
        AppCompatCheckBox checkBox;
    }

    private AddressViewHolder holder;

    /**
     * The listener gets the full selection map after each toggle.
     */
    public void setnShareAddressSelectListener(AddressMapListener listener) {
        this.selectListener = listener;
    }

    final boolean isItemSelected(int position) {
        // Positions that were never toggled read false, the SparseBooleanArray default.
        return checkedItems.get(position);
    }

    final void setItemSelected(int position, boolean checked) {
        checkedItems.put(position, checked);
    }

    /**
     * Checked flags keyed by flat row position, written through setItemSelected.
     */
    SparseBooleanArray checkedItems = new SparseBooleanArray();

    AddressMapListener selectListener;

    private List<ShareAddress> addresses;
    private LayoutInflater inflater;

    /**
     * Selected addresses keyed by the same flat positions as checkedItems;
     * AddressCheckClickListener adds and removes entries in step with the flags.
     */
    HashMap<Integer, Address> selectedAddresses = new HashMap<>();
}
