/*
 * Recycler adapter that fills each coupon row with its amount, redeem code and expiry date, and
 * shows the check mark only on coupons flagged as selected.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.Coupon;

import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter<Coupon> {
    public CouponAdapter(Context context, int layoutResId, List<Coupon> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder2 holder, Coupon item, int position) {
        // Appending an empty string turns the amount into text before it is shown.
        holder.setText(R.id.tv_coupon_money,item.couponExtPrice + "");
        holder.setText(R.id.tv_coupon_code,context.getString(R.string.redeem_code) + item.couponNumber);
        holder.setText(R.id.tv_coupon_date,item.couponExtDate);
        // Both branches set visibility, so a reused row never keeps a check mark from the coupon
        // it showed before.
        if (item.isSelect) {
            holder.setVisible(R.id.iv_checked, true);
        } else {
            holder.setVisible(R.id.iv_checked, false);
        }
    }
}
