/*
 * Sizes a food row's description view once, just before its first draw, based on how many lines
 * the name was measured to take.
 */
package com.lanvito.takeoutfood.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.utils.DensityUtils2;

class ItemDescHeightListener implements ViewTreeObserver.OnPreDrawListener {
    final SeeItemFoodAdapter.ItemContent content;
    final Food food;

    ItemDescHeightListener(SeeItemFoodAdapter.ItemContent content, Food food) {
        this.content = content;
        this.food = food;
    }

    @Override
    public boolean onPreDraw() {
        int foodNameLine = content.tvName.getLineCount();
        ViewGroup.LayoutParams params = content.tvDesc.getLayoutParams();
        // With no description and a name longer than one line, the description gets 16dp; in every
        // other case it gets 38dp (16 + 22).
        if (TextUtils.isEmpty(food.desc) && foodNameLine > 1) {
            params.height = DensityUtils2.dp2px(16.0F);
        } else {
            params.height = DensityUtils2.dp2px(16.0F + 22.0F);
        }
        content.tvDesc.setLayoutParams(params);

        // The listener removes itself and returns false, which cancels this frame's draw so the
        // next pass uses the new height; removing it also stops it from running on later draws.
        content.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
