/*
 * Copies the flow layout's selected tag positions into OrderFeedbackActivity.selectFoodIds each
 * time the selection changes.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

class OrderFeedbackSelectListener implements LanvitoTagFlowLayout.OnSelectListener {
    final OrderFeedbackActivity activity;

    OrderFeedbackSelectListener(OrderFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // A new list replaces the old one on every change, in the set's iteration order.
        activity.selectFoodIds = new ArrayList<>(selectPosSet);
    }
}
