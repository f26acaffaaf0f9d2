/*
 * Row binder for a Category heading that inflates item_food_category. Its name and description
 * text views are filled in by the matching _ViewBinding class from that layout.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.Category;

class FoodCategoryAdapter$CategoryItem extends ItemViewBinder<Category> {
    @BindView(R.id.tv_item_food_category_name)
    TextView tvName;
    @BindView(R.id.tv_item_food_category_desc)
    TextView tvDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.item_food_category;
    }
}
