/*
 * Recycler adapter over String items for VipCouponFragment that passes the context, row layout id
 * and list straight to BaseRecyclerAdapter.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Context;

import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;

import java.util.List;

class VipCouponAdapter extends BaseRecyclerAdapter<String> {

    final VipCouponFragment fragment;

    VipCouponAdapter(VipCouponFragment vipCouponFragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = vipCouponFragment;
    }

    @Override // com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter
    protected void convert(ViewHolder2 viewHolder2, String str, int position) {

    }

}
