/*
 * Binds one row per side choice inside a promo cart line, showing its name and a quantity label.
 * PromoCartAdapter creates it for each cart item that has garnishes.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Context;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.PromoCartSubChoiceBean;

import java.util.List;

class GarnishAdapter extends BaseRecyclerAdapter<PromoCartSubChoiceBean> {
    final PromoCartAdapter parentAdapter;

    GarnishAdapter(PromoCartAdapter promoCartAdapter, Context context, int i, List list) {
        super(context, i, list);
        this.parentAdapter = promoCartAdapter;
    }

    @Override
    protected void convert(com.lanvito.takeoutfood.adapter.coupon.ViewHolder2 viewHolder2, PromoCartSubChoiceBean promoCartSubChoiceBean, int i) {
        viewHolder2.setText(R.id.tv_item_garnish_name, promoCartSubChoiceBean.name);
        // The count label depends on buyNum. For example, buyNum 0 hides the label and buyNum 2
        // shows "x2".
        if (promoCartSubChoiceBean.buyNum==0){
            viewHolder2.setVisible(R.id.tv_item_garnish_count,false);
        }else{
            viewHolder2.setVisible(R.id.tv_item_garnish_count,true);
            viewHolder2.setText(R.id.tv_item_garnish_count, "x"+promoCartSubChoiceBean.buyNum);
            // When a count is visible, the price view's right margin is set to 0. The cast
            // requires the price view's parent to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  viewHolder2.getView(R.id.tv_item_garnish_price).getLayoutParams();
            layoutParams.rightMargin = 0;
        }

    }
}
