/*
 * Turns a tag selection in OrderFeedbackActivity into the activity's TypeIndex, and shows the food
 * picker only when the selected type has id 9.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class FoodTypeSelectListener implements LanvitoTagFlowLayout.OnSelectListener {
    final OrderFeedbackActivity activity;

    FoodTypeSelectListener(OrderFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> set) {
        if (set != null && set.size() > 0) {
            // The set is copied to a list and only its first element is used, so with several tags
            // selected the choice follows the set's iteration order.
            List selects = new ArrayList(set);
            this.activity.TypeIndex = (Integer) selects.get(0);
            // Type id 9 shows the food picker
            if (!LocaleUtils.isEmptyList(this.activity.allTypes) && this.activity.allTypes.get(this.activity.TypeIndex).id == 9) {
                this.activity.mFoodSelectView.setVisibility(View.VISIBLE);
            } else {
                this.activity.mFoodSelectView.setVisibility(View.GONE);
            }
        } else {
            // -1 marks that nothing is selected, and the picker is hidden to match.
            this.activity.TypeIndex = -1;
            this.activity.mFoodSelectView.setVisibility(View.GONE);
        }
    }
}
