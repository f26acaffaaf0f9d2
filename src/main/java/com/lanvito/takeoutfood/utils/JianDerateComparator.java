/*
 * Orders JianDiff entries by derate amount, largest first; PromotionCalculator uses it in
 * filterSameLimit so that, among diffs sharing one threshold, the first entry is the biggest
 * reduction.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.JianDiff;

import java.util.Comparator;

class JianDerateComparator implements Comparator<JianDiff> {
    final PromotionCalculator calculator;

    JianDerateComparator(PromotionCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public int compare(JianDiff first, JianDiff second) {
        // Returning 1 when first is smaller puts it after second, so derates 5, 8 and 3 sort as 8,
        // 5, 3.
        if (first.getDerateAmount() < second.getDerateAmount()) {
            return 1;
        } else if (first.getDerateAmount() == second.getDerateAmount()) {
            return 0;
        } else {
            return -1;
        }
    }
}
