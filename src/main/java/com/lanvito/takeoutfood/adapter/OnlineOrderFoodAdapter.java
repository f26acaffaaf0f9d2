/*
 * Lists orders that are out for delivery. Each row nests a RecyclerView of the order's foods,
 * driven by OrderFoodItemAdapter, plus a delivery-status strip. bindData fills the strip from the
 * first expressStatus entry and from expressFlow. A tap on the strip opens DelInfoActivity with
 * the whole order list and the tapped position.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.ExpressBean;
import com.lanvito.takeoutfood.ui.activity.DelInfoActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>获取配送中的订单列表适配类</p>
 */
public class OnlineOrderFoodAdapter extends LoadingListAdapter<ExpressBean> {

    public OnlineOrderFoodAdapter(Context context, List<ExpressBean> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<ExpressBean> createItemHolder(int i) {
        // Every row uses the same binder type; the int argument is not read.
        return new ExpressItemView();
    }


    public class ExpressItemView extends ItemViewBinder<ExpressBean> {

        @BindView(R.id.rlFoodlist)
        RecyclerView rlFoodlist;
        @BindView(R.id.delTag)
        TextView delTag;
        @BindView(R.id.delInfo)
        TextView delInfo;
        @BindView(R.id.show_del_info)
        LinearLayout showDelInfo;

        @Override
        protected int getLayoutId() {
            return R.layout.item_online_order_express;
        }


        @Override
        public void bindData(ExpressBean item, int position) {
            // A fresh layout manager and inner adapter are made on every bind, so a reused holder
            // never shows a previous order's foods.
            rlFoodlist.setLayoutManager(new LinearLayoutManager(context));

            OrderFoodItemAdapter adapter = new OrderFoodItemAdapter(context, item.foods);

            rlFoodlist.setAdapter(adapter);


            // Only the first status entry is shown; with no entries the whole strip is hidden.
            if (!LocaleUtils.isEmptyList(item.expressStatus)) {
                showDelInfo.setVisibility(View.VISIBLE);

                delTag.setText(item.expressStatus.get(0).name);
                if (!TextUtils.isEmpty(item.expressFlow)) {//物流信息
                    delInfo.setText(item.expressFlow);
                    delInfo.setVisibility(View.VISIBLE);
                } else {
                    delInfo.setVisibility(View.GONE);
                }

            } else {//物流信息为空
                showDelInfo.setVisibility(View.GONE);
            }
            //点击事件
            showDelInfo.setOnClickListener(v -> {
                Intent intent = new Intent(context, DelInfoActivity.class);
                // The list is copied into an ArrayList so it can go through the Serializable
                // overload of putExtra, which means its ExpressBean elements must be serializable
                // too. The position is the one captured when this row was bound.
                intent.putExtra("ExpressBeans", new ArrayList<>(OnlineOrderFoodAdapter.this.items));
                intent.putExtra("currentPosition", position);
                context.startActivity(intent);
            });

        }
    }
}
