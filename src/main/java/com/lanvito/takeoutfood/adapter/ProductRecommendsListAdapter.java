/*
 * Lists product recommendation groups, one row per DataBean with the same layout whatever the view
 * type. Each row shows the group name and an optional subtitle, and fills a grid with the group's
 * products through ProductGridAdapter. Clicks on the name and on grid cells are handed to separate
 * listener classes that receive the row and the bound model.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.ProductRecommendsResp;
import com.lanvito.takeoutfood.widget.MyGridView;

import java.util.List;

public class ProductRecommendsListAdapter extends LoadingListAdapter<ProductRecommendsResp.DataBean> {


    public ProductRecommendsListAdapter(Context context, List<ProductRecommendsResp.DataBean> items) {
        super(context, items);

    }

    @Override
    protected ItemViewBinder<ProductRecommendsResp.DataBean> createItemHolder(int viewType) {
        return new OneItemView();
    }

    static class OneItemView extends ItemViewBinder<ProductRecommendsResp.DataBean> {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.mgridview)
        MyGridView mgridview;

        @Override
        protected int getLayoutId() {
            return R.layout.item_product_recommend;
        }


        /**
         * Every view state is set on each bind, including the subtitle's visibility and both
         * listeners, so recycled rows carry nothing over from the previous model.
         */
        @Override
        public void bindData(ProductRecommendsResp.DataBean model, int position) {
            tvTitle.setText(model.name);
            // An empty or null title hides tvContent entirely (GONE), so it takes no space.
            if (!TextUtils.isEmpty(model.title)) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(model.title);
            } else {
                tvContent.setVisibility(View.GONE);
            }

            // The title listener gets the position as well as the model, unlike the grid listener
            // below.
            tvTitle.setOnClickListener(new ProductRecommendCategoryClickListener(this, model, position));

            // A fresh grid adapter per bind replaces any earlier group's products in a recycled
            // row.
            ProductGridAdapter productGridAdapter = new ProductGridAdapter(model.productList, context);
            mgridview.setAdapter(productGridAdapter);
            mgridview.setOnItemClickListener(new ProductRecommendItemClickListener(this, model));
        }
    }
}
