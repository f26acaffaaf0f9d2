/*
 * Binds each cart line of an order list for MakeOrderActivity: name, quantity, price, item memo,
 * promotion limits, promotional description and any garnish sub-items, the last through a nested
 * PromoSubChoiceAdapter. A memo button opens AddDishesMemoActivity for the line, after first
 * recording the line's position and item id on the activity so the returned result can be matched
 * to it. Whether that button shows depends on canEditMemo, the restaurant's autoDistr value and
 * whether the line is the cart's utensil item.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

class PromoCartAdapter extends BaseRecyclerAdapter<PromoCartBean> {
    final MakeOrderActivity activity;
    /**
     * When false, the memo button is hidden for restaurants whose autoDistr is "2" or "3"; other
     * restaurants keep it.
     */
    final boolean canEditMemo;
    /**
     * Source of the branch name passed to the memo screen.
     */
    final PromoBranchApplyBean branchApply;

    PromoCartAdapter(MakeOrderActivity owner, Context context, int layoutId, List<PromoCartBean> datas, boolean canEditMemo, PromoBranchApplyBean branchApply) {
        super(context, layoutId, datas);
        this.activity=owner;
        this.canEditMemo = canEditMemo;
        this.branchApply = branchApply;
    }

    @Override
    protected void convert(ViewHolder2 vh, PromoCartBean promoCartBean, int position) {
        // Example: canEditMemo false with autoDistr "2" hides tv_memo, while canEditMemo true
        // shows it whatever autoDistr is. Both branches set visibility explicitly because recycled
        // holders keep their previous state.
        if (!canEditMemo && ("2".equals(activity.restaurant.autoDistr) || "3".equals(activity.restaurant.autoDistr))) {
            vh.setVisible(R.id.tv_memo, false);
        } else {
            vh.setVisible(R.id.tv_memo, true);

            vh.setOnClickListener(R.id.tv_memo, v -> {
                // The position and item id are stored on the activity before launching, because
                // the memo screen's result arrives later in MakeOrderActivity and not here.
                activity.addDishesMemoPosition = position;
                activity.dishesItemId = promoCartBean.itemId;

                Intent intent = new Intent(context, AddDishesMemoActivity.class);
                intent.putExtra("PromoCartBean", promoCartBean);
                intent.putExtra("cartId", promoCartBean.cartId);
                intent.putExtra("branchId", activity.getCacheBranchId());
                intent.putExtra("restName", branchApply.branchName);
                intent.putExtra("branchType", activity.restaurant.branchType);
                intent.putExtra("gLocation", activity.location);
                ((MakeOrderActivity) context).startActivityForResult(intent, 100);

            });
        }

        LinearLayout suspend = vh.getView(R.id.rl_promotion);
        ImageView ivInfo = vh.getView(R.id.iv_promote_info);
        TextView tvSuspend = vh.getView(R.id.tv_suspend_info);

        // Only isPromotion == 1 shows the promotion row, and when there is no limit text both the
        // info icon and the text are hidden.
        if (promoCartBean.isPromotion == 1) {
            suspend.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(promoCartBean.orderLimitInfo)) {
                tvSuspend.setText(promoCartBean.orderLimitInfo);
                ivInfo.setVisibility(View.VISIBLE);
            } else {
                ivInfo.setVisibility(View.GONE);
                tvSuspend.setVisibility(View.GONE);
            }
            // Each tap on the icon switches the limit text between shown and gone.
            ivInfo.setOnClickListener(v -> {
                if (tvSuspend.getVisibility() == View.VISIBLE) {
                    tvSuspend.setVisibility(View.GONE);
                } else {
                    tvSuspend.setVisibility(View.VISIBLE);
                }
            });
        } else {
            suspend.setVisibility(View.GONE);
        }
        vh.setText(R.id.tv_order_name, promoCartBean.itemName);
        // count is cast to int, so 2.0 prints as "x2" and any fraction is dropped.
        vh.setText(R.id.tv_order_num, "x" + (int) promoCartBean.count);
        vh.setText(R.id.tv_order_price, "¥" + TextHelper.formatDecimal(promoCartBean.itemPrice));

        String memo = promoCartBean.itemMemo;

        if (TextUtils.isEmpty(memo)) {
            vh.setVisible(R.id.tv_item_memo, false);
        } else {
            vh.setVisible(R.id.tv_item_memo, true);
            // Branch type 1 uses the delivery remark prefix; for example, memo "no onion" renders
            // as the prefix text, a colon, and then "no onion".
            StringBuilder memoStringBuilder = (activity.restaurant.branchType == 1) ?
                    new StringBuilder(activity.getString(R.string.delivery_remark_prefix)) :
                    new StringBuilder(activity.getString(R.string.default_remark_prefix));
            memoStringBuilder.append(":").append(memo);
          vh.setText(R.id.tv_item_memo, memoStringBuilder.toString());
        }

        String promoItemDesc = promoCartBean.promoItemDesc;
        if (TextUtils.isEmpty(promoItemDesc)) {
            vh.setVisible(R.id.tv_item_introduction, false);
        } else {
            vh.setVisible(R.id.tv_item_introduction, true);
            vh.setText(R.id.tv_item_introduction, promoItemDesc);
        }


        // This check runs after the memo-button logic, so a line matching the cart's utensil item
        // ends with tv_memo hidden whatever was chosen above.
        Utensil cartUtensil = activity.mCart.utensils;
        if ((cartUtensil != null && TextUtils.equals(cartUtensil.itemId, promoCartBean.itemId))) {
            vh.setVisible(R.id.tv_memo, false);
        }

        bindGarnishList(vh, promoCartBean);
    }

    /**
     * Shows garnish items in a nested vertical list, or hides the list when the field is null or
     * empty.
     */
    private void bindGarnishList(ViewHolder2 vh, PromoCartBean item) {
        List garnishItemBeans = item.cartGarnishItems;

        RecyclerView recyclerView = vh.getView(R.id.rv_garnish_list);

        if (garnishItemBeans == null || garnishItemBeans.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The nested adapter receives this adapter as its owner, together with the garnish list
        // itself.
        recyclerView.setAdapter(new PromoSubChoiceAdapter(this, context, R.layout.item_garnish, garnishItemBeans));

    }
}
