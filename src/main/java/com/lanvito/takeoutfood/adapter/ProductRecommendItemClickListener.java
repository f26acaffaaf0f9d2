/*
 * Item click handler for a recommendation section's product grid. It maps the clicked index to the
 * section's product list and opens the product detail screen with that product's ids.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvito.takeoutfood.bean.resp.ProductRecommendsResp;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;

class ProductRecommendItemClickListener implements AdapterView.OnItemClickListener {

    final ProductRecommendsResp.DataBean bean;
    final ProductRecommendsListAdapter.OneItemView holder;

    ProductRecommendItemClickListener(ProductRecommendsListAdapter.OneItemView holder, ProductRecommendsResp.DataBean dataBean) {
        this.holder = holder;
        this.bean = dataBean;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The index goes straight into productList, so the grid must list products in the same
        // order. An index past the end of that list throws.
        ProductRecommendsResp.DataBean.ProductListBean item = bean.productList.get(i);
        Intent intent = new Intent(holder.context, OnlineGoodDetail.class);
        intent.putExtra("itemId", item.itemId);
        intent.putExtra("branchId", item.branchId);
        intent.putExtra("fromType", "19");
        // The name and index are joined with a dash, e.g. "Fruit-3", and itemType is sent as a
        // string.
        intent.putExtra("surl", bean.name + "-" + i);
        intent.putExtra("itemType", item.itemType + "");
        holder.context.startActivity(intent);

    }
}
