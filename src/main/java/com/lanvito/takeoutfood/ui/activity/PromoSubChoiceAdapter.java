/*
 * Renders the sub-choices of a promo cart item in a recycler list. Each row shows the choice name
 * after a plus sign and, when any are bought, the quantity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.PromoCartSubChoiceBean;

import java.util.List;

class PromoSubChoiceAdapter extends BaseRecyclerAdapter<PromoCartSubChoiceBean> {
  final PromoCartAdapter owner;

  @SuppressWarnings("unchecked")
  PromoSubChoiceAdapter(PromoCartAdapter promoCartAdapter, Context context, int layoutId, List mDatas) {
    super(context, layoutId, mDatas);
    this.owner = promoCartAdapter;
  }

  @Override protected void convert(ViewHolder2 viewHolder2, PromoCartSubChoiceBean item, int position) {
    viewHolder2.setText(R.id.tv_choice_item_name, "+" + item.name);
    // A count of 0 hides the quantity view, and a count of 3 shows it as "x3". Visibility is set
    // in both branches because a recycled row may keep the previous row's state.
    if (item.buyNum == 0) {
      viewHolder2.setVisible(R.id.tv_choice_item_num, false);
    } else {
      viewHolder2.setVisible(R.id.tv_choice_item_num, true);
      viewHolder2.setText(R.id.tv_choice_item_num, "x" + item.buyNum);
    }
  }
}
