/*
 * Recycler adapter that fills one row per promo sub-choice with its name and, when some were
 * bought, an "x" count; row binding happens in the base adapter's convert hook.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.PromoCartSubChoiceBean;

import java.util.List;

class PromoSubChoiceAdapter2 extends BaseRecyclerAdapter<PromoCartSubChoiceBean> {

    final OldOrderItemAdapter owner;

    PromoSubChoiceAdapter2(
            OldOrderItemAdapter owner,
            Context context,
            int layoutId,
            List<PromoCartSubChoiceBean> datas
    ) {
        super(context, layoutId, datas);
        this.owner = owner;
    }

    @Override
    protected void convert(ViewHolder2 holder, PromoCartSubChoiceBean item, int position) {
        // The name is bound on every row, whatever the count.
        holder.setText(R.id.choice_name, item.name);
        // A zero buy count hides the count view. Any other value shows a count: 2 gives "x2", and
        // the price text's right margin is also set to 0.
        if (item.buyNum == 0) {
            holder.setVisible(R.id.choice_buy_count, false);
        } else {
            holder.setVisible(R.id.choice_buy_count, true);
            holder.setText(R.id.choice_buy_count, "x" + item.buyNum);

            //将该文本的右边距设为0
            TextView categoryTv = (TextView) holder.getView(R.id.tv_item_garnish_price);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) categoryTv.getLayoutParams();
            params.rightMargin = 0;
        }
    }
}
