/*
 * Handles a tap on one sub category in a group row's strip. A sub category with no foods is
 * ignored. Otherwise every sibling in the category records the tapped id as selected, the strip is
 * redrawn, and the group row's subListener, if set, receives the tapped sub category's foods.
 */
package com.lanvito.takeoutfood.adapter.item;

import com.lanvito.takeoutfood.adapter.SubCategoryAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Category;
import com.lanvito.takeoutfood.utils.LocaleUtils;

class SubCategoryClickListener implements LoadingListAdapter.OnItemClickListener {
    final RestDetilsGroupItem groupItem;
    final Category category;
    final SubCategoryAdapter subAdapter;

    SubCategoryClickListener(RestDetilsGroupItem groupItem, Category category, SubCategoryAdapter subAdapter) {
        this.groupItem = groupItem;
        this.category = category;
        this.subAdapter = subAdapter;
    }

    @Override
    public void onItemClickListener(Object object, int position) {
        Category.SubBean info = (Category.SubBean) object;
        if (!LocaleUtils.isEmptyList(info.subFoods)) {
            if (!LocaleUtils.isEmptyList(category.subItem)) {
                for (Category.SubBean subInfo : category.subItem) {
                    // Every sibling, the tapped one included, gets the tapped categoryId. For
                    // example, tapping id 5 sets selectcategoryId 5 on all of them.
                    subInfo.selectcategoryId = info.categoryId;
                }
            }
            subAdapter.notifyDataSetChanged();

            if (groupItem.subListener != null) {
                // Only the tapped sub category's food list is passed on, not the whole category.
                groupItem.subListener.onClickSub(info.subFoods);
            }
        }
    }
}
