/*
 * Recycler adapter held by PromoCartAdapter2 that lists the sub-choices of a promo cart item. Each
 * row shows the choice name with a leading plus sign, and a quantity label when buyNum is not
 * zero.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.PromoCartSubChoiceBean;

import java.util.List;

class PromoSubChoiceAdapter3 extends BaseRecyclerAdapter<PromoCartSubChoiceBean> {
    final PromoCartAdapter2 host;

    PromoSubChoiceAdapter3(PromoCartAdapter2 host, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.host = host;
    }

    @Override
    protected void convert(ViewHolder2 holder, PromoCartSubChoiceBean itemChoiceBean, int position) {
        holder.setText(R.id.name, "+" + itemChoiceBean.name);
        // buyNum 0 hides the label; e.g. buyNum 3 shows "x3".
        if (itemChoiceBean.buyNum == 0) {
            holder.setVisible(R.id.buy_num, false);
        } else {
            holder.setVisible(R.id.buy_num, true);
            holder.setText(R.id.buy_num, "x" + itemChoiceBean.buyNum);
        }
    }
}
