/*
 * Sorts JianLimit entries by ascending limit amount, and equal limits by descending derate amount.
 * For example, limit 50 with derate 10 precedes limit 50 with derate 5, which precedes limit 100.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.JianLimit;

import java.util.Comparator;

class JianLimitComparator implements Comparator<JianLimit> {
    final PromotionCalculator reductionRules;

    JianLimitComparator(PromotionCalculator obj) {
        this.reductionRules = obj;
    }

    @Override
    public int compare(JianLimit o1, JianLimit o2) {
        if (o1.getLimitAmount() > o2.getLimitAmount()) {
            return 1;
        } else if (o1.getLimitAmount() == o2.getLimitAmount()) {
            return o1.getDerateAmount() > o2.getDerateAmount() ? -1
                    : (o1.getDerateAmount() < o2.getDerateAmount() ? 1 : 0);
        } else {
            return -1;
        }
    }
}
