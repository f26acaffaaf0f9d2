/*
 * One-shot pre-draw listener that sets a search result's description height only after the name
 * has been laid out, because its line count is not known until then.
 */
package com.lanvito.takeoutfood.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.utils.DensityUtils2;

class DescHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final SearchRestFoodAdapter.ItemContent content;
    final Food food;

    DescHeightPreDrawListener(SearchRestFoodAdapter.ItemContent itemContent, Food food) {
        this.content = itemContent;
        this.food = food;
    }

    @Override
    public boolean onPreDraw() {
        int lines = content.tvName.getLineCount();
        ViewGroup.LayoutParams lp = content.tvDesc.getLayoutParams();
        // Only a name that wraps to more than one line with an empty description gets 16dp; every
        // other case, including a one-line name, gets 38dp.
        if (TextUtils.isEmpty(food.desc) && lines > 1) {
            lp.height = DensityUtils2.dp2px(16.0F);
        } else {
            lp.height = DensityUtils2.dp2px(38.0F);
        }
        content.tvDesc.setLayoutParams(lp);
        // Removing itself makes it run once, and returning false cancels this frame so the next
        // draw uses the new height.
        content.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }

}
