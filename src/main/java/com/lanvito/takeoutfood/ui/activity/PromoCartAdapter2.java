/*
 * Lists promotion cart entries on the KkMakeOrder screen through BaseRecyclerAdapter, with convert
 * filling one row. A row shows the name, the quantity formatted by the order's nf, and the price
 * with a yuan sign. The note and spec lines hide when their text is empty. Garnish items go in a
 * nested RecyclerView with a new PromoSubChoiceAdapter3 made on each bind.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

class PromoCartAdapter2 extends BaseRecyclerAdapter<PromoCartBean> {
    final KkMakeOrder order;

    PromoCartAdapter2(KkMakeOrder order, Context context, int layoutResId, List<PromoCartBean> datas) {
        super(context, layoutResId, datas);
        this.order = order;
    }

    @Override
    protected void convert(ViewHolder2 holder, PromoCartBean bean, int position) {
        // view_tag is hidden on every row of this list.
        holder.setVisible(R.id.view_tag, false);
        holder.setText(R.id.tv_foodName, bean.itemName);
        // Quantity prefixed with x and formatted by the order screen's nf.
        holder.setText(R.id.tv_amount, "x" + order.nf.format(bean.count));
        holder.setText(R.id.tv_price, "\u00a5" + TextHelper.formatDecimal(bean.itemPrice));
        String remak = bean.itemMemo;
        // Both branches set visibility because rows are reused; otherwise a recycled row would
        // keep the previous entry's note.
        if (!TextUtils.isEmpty(remak)) {
            holder.setVisible(R.id.tv_remak,true);
            holder.setText(R.id.tv_remak,order.getString(R.string.notes)+":" + remak);
        } else {
            holder.setVisible(R.id.tv_remak,false);
        }
        String spec =  bean.promoItemDesc;
        if(TextUtils.isEmpty(spec)){
            holder.setVisible(R.id.tv_spec,false);
        }else{
            holder.setVisible(R.id.tv_spec,true);
            holder.setText(R.id.tv_spec,spec);
        }
        bindGarnishList(holder,bean);

    }


    /**
     * Shows the garnish items of the cart entry, or hides the list when there are none.
     */
    private void bindGarnishList(ViewHolder2 helper ,PromoCartBean bean){
        List mGarnishList = bean.cartGarnishItems;
        RecyclerView rvPromoSubChoice = (RecyclerView) helper.getView(R.id.rv_sub_choice);
         // A null or empty list hides the nested list, so a recycled row shows no stale garnish
         // items.
         if (mGarnishList != null && !mGarnishList.isEmpty() ) {
            rvPromoSubChoice.setLayoutManager(new LinearLayoutManager(context));
            rvPromoSubChoice.setVisibility(View.VISIBLE);
            rvPromoSubChoice.setLayoutManager(new LinearLayoutManager(context));
             // This adapter is passed as the owner of the nested one.
             PromoSubChoiceAdapter3 adapterPromoSubChoice = new PromoSubChoiceAdapter3(this,
                    context,
                    R.layout.layout_promo_sub_choice_item,
                     mGarnishList);
           rvPromoSubChoice.setAdapter(adapterPromoSubChoice);

        } else {
            rvPromoSubChoice.setVisibility(View.GONE);
        }
    }


}
