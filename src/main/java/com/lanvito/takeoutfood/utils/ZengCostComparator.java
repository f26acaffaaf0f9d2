/*
 * Orders ZengLimit entries by cost value, ascending; getZengMessage uses it for an empty cart so
 * that the first entry is the lowest threshold.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.ZengLimit;

import java.util.Comparator;

class ZengCostComparator implements Comparator<ZengLimit> {
    final PromotionCalculator calculator;

    ZengCostComparator(PromotionCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public int compare(ZengLimit first, ZengLimit second) {
        // Costs 30, 10 and 20 sort as 10, 20, 30; equal costs compare as 0.
        if (first.getCostValue() > second.getCostValue()) {
            return 1;
        } else if (first.getCostValue() == second.getCostValue()) {
            return 0;
        } else {
            return -1;
        }
    }
}
