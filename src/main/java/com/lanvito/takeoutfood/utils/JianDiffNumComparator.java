/*
 * Orders JianDiff entries by diffNum in a direction set by isIdLimitFirst. PromotionCalculator
 * passes true for the met list (non-negative diffs, smallest surplus first) and false for the
 * unmet list (negative diffs, the one closest to zero first).
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.JianDiff;

import java.util.Comparator;

class JianDiffNumComparator implements Comparator<JianDiff> {
    final PromotionCalculator calculator;
    final boolean isIdLimitFirst;

    JianDiffNumComparator(PromotionCalculator calculator, boolean isIdLimitFirst) {
        this.calculator = calculator;
        this.isIdLimitFirst = isIdLimitFirst;
    }

    @Override
    public int compare(JianDiff first, JianDiff second) {
        // True sorts ascending, so 3 and 1 give 1, 3; false sorts descending, so -2 and -10 give
        // -2, -10; a pair not caught by the branch falls through to 0 or -1 below.
        if (this.isIdLimitFirst) {
            if (first.getDiffNum() > second.getDiffNum()) {
                return 1;
            }
        } else if (first.getDiffNum() < second.getDiffNum()) {
            return 1;
        }

        if (first.getDiffNum() == second.getDiffNum()) {
            return 0;
        } else {
            return -1;
        }
    }
}
