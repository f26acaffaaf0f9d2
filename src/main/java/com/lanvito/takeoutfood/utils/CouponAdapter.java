/*
 * Binds each coupon row in a dialog list: it shows the tag and promo name, decides from the
 * coupon's limits whether the coupon can be used, and sets the button image and row enabled state
 * to match. Each row gets a CouponClickListener that carries this adapter, so the listener can
 * reach the context and dismiss the same dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.CouponModel;
import com.lanvito.takeoutfood.bean.Limit;
import com.lanvito.takeoutfood.widget.AutoSplitTextView;

import java.util.List;

class CouponAdapter extends BaseRecyclerAdapter<CouponModel> {
    /**
     * Dismissed by CouponClickListener after any row tap, whether or not the coupon is usable.
     */
    final Dialog dialog;

    CouponAdapter(Context context, int templateId, List data, Dialog dialog) {
        super(context, templateId, data);
        this.dialog=dialog;
    }


    @Override protected void convert(ViewHolder2 holder, CouponModel couponModel, int position) {

        holder.setText(R.id.tvDiscount, couponModel.tag);
        ((AutoSplitTextView)holder.getView(R.id.text)).setText(couponModel.promoName);

        //需要判断是使用 还是查看更多
        List<Limit> limits = couponModel.limits;
        boolean available=true;
        // A coupon is usable unless the type "1" limit that comes last carries a warning. Example:
        // limits [type "1" warn "x", type "1" warn ""] end usable, and no limits or no type "1"
        // limit also stay usable.
        if (limits != null && limits.size() > 0) {
            //以最后一个类型为"1"的限制为准
            for (Limit limit : limits) {
                if (limit.type.equals("1")) {
                    if (!TextUtils.isEmpty(limit.warn)) {
                        available=false;
                    } else {
                        available=true;
                    }
                }
            }
        }
        if (available) {
            //查看更多
            holder.setImageResource(R.id.ivUse, R.drawable.zht_use_bg);
            holder.setViewEnabled(R.id.rl, true);
        } else {
            holder.setImageResource(R.id.ivUse, R.drawable.zht_enable_bg);
            holder.setViewEnabled(R.id.rl, false);
        }

        // The availability worked out above is handed to the listener, which does nothing but
        // dismiss the dialog when it is false.
        holder.setOnClick(R.id.rl,new CouponClickListener(CouponAdapter.this,available,couponModel));

    }

}
