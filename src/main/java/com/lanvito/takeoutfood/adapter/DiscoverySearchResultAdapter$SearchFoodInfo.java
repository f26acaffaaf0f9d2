/*
 * RecyclerView holder for one food search result, with eight TextView fields, tv_item_name through
 * tv_delivery_time plus iv_add_cart, all filled in by its binding class.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;

public class DiscoverySearchResultAdapter$SearchFoodInfo extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_item_sale_price)
    TextView tv_item_sale_price;
    @BindView(R.id.tv_deal_price)
    TextView tv_deal_price;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_restaurant_name)
    TextView tv_restaurant_name;
    @BindView(R.id.tv_delivery_money)
    TextView tv_delivery_money;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.iv_add_cart)
    TextView iv_add_cart;

    protected DiscoverySearchResultAdapter$SearchFoodInfo() {
        super(null);
    }
}
