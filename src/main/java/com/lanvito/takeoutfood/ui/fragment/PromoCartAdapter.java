/*
 * Binds each promotional cart line for the order detail fragment. A row shows the name, quantity
 * and price, formatted through the fragment's nf. It can also show a promotion explanation toggled
 * by its icon, a memo, and a nested garnish list. The image and remove button are always hidden.
 * bindGarnish builds a fresh GarnishAdapter for every bound row that has garnishes.
 */
package com.lanvito.takeoutfood.ui.fragment;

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
import com.lanvito.takeoutfood.bean.PromoCartSubChoiceBean;

import java.util.List;

class PromoCartAdapter extends BaseRecyclerAdapter<PromoCartBean> {
    final OrderDetailFragment fragment;

    PromoCartAdapter(OrderDetailFragment orderDetailFragment, Context context, int i, List list) {
        super(context, i, list);
        this.fragment = orderDetailFragment;
    }

    @Override
    protected void convert(com.lanvito.takeoutfood.adapter.coupon.ViewHolder2 viewHolder2, PromoCartBean modifyCartBean, int i) {
        // The cast requires the price view's parent to be a LinearLayout. Its right margin is
        // reset to 0 on every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder2.getView(R.id.tv_actual_value).getLayoutParams();
        layoutParams.rightMargin = 0;

        viewHolder2.setText(R.id.tv_item_name, modifyCartBean.itemName);

        //设置数量
        viewHolder2.setText(R.id.tv_sale, "x" + fragment.nf.format(modifyCartBean.count));
        // The price text is "¥" followed by itemPrice as formatted by the fragment's nf, the same
        // formatter used for the count.
        viewHolder2.setText(R.id.tv_actual_value, "¥" + fragment.nf.format(modifyCartBean.itemPrice));
        viewHolder2.setVisible(R.id.iv_item_image, false);
        String itemMemo = modifyCartBean.itemMemo;


        final LinearLayout item_promotion_explain = viewHolder2.getView(R.id.item_promotion_explain);
        final ImageView iv_explain = viewHolder2.getView(R.id.iv_explain);
        final TextView tv_explain_content = viewHolder2.getView(R.id.tv_explain_content);

        // Only isPromotion equal to 1 shows the explanation block; any other value hides it.
        if (modifyCartBean.isPromotion == 1) {
            // With limit text, the icon shows and the content keeps its current visibility until
            // tapped. Without it, the text is cleared and both views hidden, since a recycled row
            // may still carry an earlier item's text.
            if(!TextUtils.isEmpty(modifyCartBean.orderLimitInfo)){
                tv_explain_content.setText(modifyCartBean.orderLimitInfo);
                iv_explain.setVisibility(View.VISIBLE);
            }else{
                iv_explain.setVisibility(View.GONE);
                tv_explain_content.setText("");
                tv_explain_content.setVisibility(View.GONE);
            }

            item_promotion_explain.setVisibility(View.VISIBLE);


            // The listener is replaced on each bind and captures this row's views, so a tap
            // toggles only this row's explanation. One tap shows hidden content, and the next tap
            // hides it again.
            iv_explain.setOnClickListener(v -> {
                if(tv_explain_content.getVisibility()==View.VISIBLE){
                    tv_explain_content.setVisibility(View.GONE);
                }else{
                    tv_explain_content.setVisibility(View.VISIBLE);
                }

            });


        } else {
            item_promotion_explain.setVisibility(View.GONE);
        }


        //设置备注
        if (!TextUtils.isEmpty(itemMemo)) {
            // The memo view is shown for non-empty itemMemo and hidden otherwise, so recycled rows
            // never keep an old memo.
            viewHolder2.setVisible(R.id.tv_detail_desc, true);
            viewHolder2.setText(R.id.tv_detail_desc, itemMemo);
        } else {
            viewHolder2.setVisible(R.id.tv_detail_desc, false);
        }


        //设置移除按钮
        viewHolder2.setVisible(R.id.tv_remove, false);


        bindGarnish(viewHolder2,modifyCartBean);

    }



    /**
     * Shows the nested garnish list only when cartGarnishItems is non-null and non-empty.
     * Otherwise the RecyclerView is hidden, so a recycled row does not show another item's
     * garnishes.
     */
    private void bindGarnish(com.lanvito.takeoutfood.adapter.coupon.ViewHolder2 viewHolder2, PromoCartBean modifyCartBean) {

        List<PromoCartSubChoiceBean> garnishes = modifyCartBean.cartGarnishItems;
        RecyclerView recycleView = viewHolder2.getView(R.id.recycleView);

        // 處理配菜
        if (garnishes != null && !garnishes.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            recycleView.setLayoutManager(layoutManager);

            recycleView.setVisibility(View.VISIBLE);
            recycleView.setLayoutManager(new LinearLayoutManager(this.context));
            // Each bind creates a new adapter with item_promocart_garnish as the row layout and
            // this adapter as its parent.
            GarnishAdapter adapter = new GarnishAdapter(this, context, R.layout.item_promocart_garnish, garnishes );
            recycleView.setAdapter(adapter);

        } else {
            recycleView.setVisibility(View.GONE);
        }

    }

}
