/*
 * Grouped address list adapter that takes all its behaviour from GroupedAddressAdapter except
 * three overrides. Every child uses view type 0, group rows get no extra binding, and no group can
 * be swiped.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;

import com.lanvito.takeoutfood.adapter.base.BaseViewHolder;
import com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter.GroupedAddressAdapter;
import com.lanvito.takeoutfood.bean.GroupEntity;

import java.util.ArrayList;

public class GroupListAdapter extends GroupedAddressAdapter {

    public GroupListAdapter(Context context, ArrayList<GroupEntity> data) {
        super(context, data);
    }


    @Override
    public int getChildViewType(int childPosition) {
        return 0;
    }

    @Override
    public void onBindGroupItem(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public boolean isGroupSwipeable(int position) {
        return false;
    }
}
