/*
 * Click handler for a recommendation section's category link. It copies the section's category
 * fields into a new category bean and opens the goods list screen with that bean, a source type
 * and a tracking string.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;
import android.view.View;

import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.bean.resp.ProductRecommendsResp;
import com.lanvito.takeoutfood.ui.activity.GoodListActivity;

class ProductRecommendCategoryClickListener implements View.OnClickListener {
    final ProductRecommendsListAdapter.OneItemView holder;
    final ProductRecommendsResp.DataBean bean;
    final int position;

    ProductRecommendCategoryClickListener(ProductRecommendsListAdapter.OneItemView holder, ProductRecommendsResp.DataBean dataBean, int position) {
        this.holder = holder;
        this.bean = dataBean;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, GoodListActivity.class);
        // Only the seven fields below are copied; every other field of the new bean keeps its
        // default.
        ProductCateResp.DataBean dataBean = new ProductCateResp.DataBean();
        dataBean.type = bean.type;
        dataBean.categoryOne = bean.categoryOne;
        dataBean.categoryTwo = bean.categoryTwo;
        dataBean.favoriteId = bean.favoriteId;
        dataBean.materialId = bean.materialId;
        dataBean.materialType = bean.materialType;
        dataBean.name = bean.name;
        intent.putExtra("category", dataBean);
        intent.putExtra("fromType", "19");
        // The position is appended with no separator, so name "Fruit" at position 2 gives
        // "Fruit2".
        intent.putExtra("surl", bean.name + position);
        // The row holder's context starts the activity, so the holder must still carry a usable
        // context when the click arrives.
        holder.context.startActivity(intent);
    }
}
