/*
 * Binds each PromoCartBean line of a past order into its row. The row shows the name, the count
 * formatted through the activity's nf formatter, and the price. It also shows an optional memo, a
 * collapsible limit note for promotion items, and a nested list of garnish choices. The garnish
 * list gets its own PromoSubChoiceAdapter2 on every bind.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

class OldOrderItemAdapter extends BaseRecyclerAdapter<PromoCartBean> {
    final OldOrderDetailActivity activity;

    OldOrderItemAdapter(OldOrderDetailActivity activity, Context mContext, int res, List deltaGroup) {
        super(mContext, res, deltaGroup);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder2 holder2, PromoCartBean promoCartBean, int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder2.getView(R.id.cartfood_charge).getLayoutParams();
        // The box-fee block is hidden below, so the price loses its right margin and sits at the
        // row's edge.
        layoutParams.rightMargin = 0;
        holder2.setText(R.id.food_name_tv, promoCartBean.itemName);
        // The count goes through the activity's number format, so a count of 2 reads as "x2" if nf
        // shows whole numbers without decimals.
        holder2.setText(R.id.cartfood_count, "x" + this.activity.nf.format(promoCartBean.count));
        holder2.setText(R.id.cartfood_charge, "¥" + TextHelper.formatDecimal(promoCartBean.itemPrice));
        holder2.setVisible(R.id.ll_boxfee, false);
        String str = promoCartBean.itemMemo;
        if (!TextUtils.isEmpty(str)) {
            holder2.setVisible(R.id.food_attr_tv, true);
            holder2.setText(R.id.food_attr_tv, str);
        } else {
            holder2.setVisible(R.id.food_attr_tv, false);
        }
        LinearLayout llLimit = holder2.getView(R.id.ll_limit);
        ImageView ivExpand = holder2.getView(R.id.iv_expand);
        TextView tvLimit = holder2.getView(R.id.tv_limit);
        // Only items flagged with isPromotion 1 get the limit row; every other value hides it.
        if (promoCartBean.isPromotion == 1) {
            if (!TextUtils.isEmpty(promoCartBean.orderLimitInfo)) {
                tvLimit.setText(promoCartBean.orderLimitInfo);
                ivExpand.setVisibility(View.VISIBLE);
            } else {
                // With no limit text both the arrow and the text are hidden, though the limit row
                // itself is still made visible below.
                ivExpand.setVisibility(View.GONE);
                tvLimit.setVisibility(View.GONE);
            }
            llLimit.setVisibility(View.VISIBLE);
            // Tapping the arrow flips the limit text between visible and gone; the listener is
            // replaced on each bind, so it always acts on this row's views.
            ivExpand.setOnClickListener((v -> {
                if (tvLimit.getVisibility() == View.VISIBLE) {
                    tvLimit.setVisibility(View.GONE);
                } else {
                    tvLimit.setVisibility(View.VISIBLE);
                }
            }));
        } else {
            llLimit.setVisibility(View.GONE);
        }
        holder2.setVisible(R.id.iv_Recommendation, false);
        bindGarnishItems(holder2, promoCartBean);
    }

    /**
     * Fills the nested option list from the item's garnish items, or hides it when there are none.
     * Recycled rows need the explicit GONE so an earlier item's options don't show.
     */
    private void bindGarnishItems(ViewHolder2 viewHolder, PromoCartBean bean) {
        List garnishItems = bean.cartGarnishItems;
        RecyclerView optionDetail = viewHolder.getView(R.id.option_detail_layout);
        if (garnishItems == null || garnishItems.isEmpty()) {
            optionDetail.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        optionDetail.setLayoutManager(layoutManager);
        optionDetail.setVisibility(View.VISIBLE);
        optionDetail.setLayoutManager(new LinearLayoutManager(mContext));

        // A fresh adapter is built on every bind, since the garnish list differs per item.
        PromoSubChoiceAdapter2 optionGarnishAdapter = new PromoSubChoiceAdapter2(this, mContext, R.layout.cart_sub_item_space10, garnishItems);
        optionDetail.setAdapter(optionGarnishAdapter);
    }
}
