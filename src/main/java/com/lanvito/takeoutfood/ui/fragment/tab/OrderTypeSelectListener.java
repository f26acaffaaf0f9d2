package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;

import java.util.Set;

/**
 * The order list's type tags: the tag picked becomes the list's order type.
 */
class OrderTypeSelectListener implements LanvitoTagFlowLayout.OnSelectListener {
    final NewOrderFragment fragment;

    OrderTypeSelectListener(NewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // One tag at most is selected; an empty set (the tag tapped off) keeps the current type.
        if (selectPosSet != null && !selectPosSet.isEmpty()) {
            fragment.selectOrderType(selectPosSet.iterator().next());
        }
    }
}
