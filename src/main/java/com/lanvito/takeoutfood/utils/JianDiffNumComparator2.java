/*
 * Comparator that orders JianDiff items by getDiffNum, smallest first when ascending is true and
 * largest first otherwise.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.JianDiff;

import java.util.Comparator;

class JianDiffNumComparator2 implements Comparator<JianDiff> {

    final DiffSorter owner;

    final boolean ascending;// true:小-->大

    JianDiffNumComparator2(DiffSorter owner, boolean ascending) {
        this.owner = owner;
        this.ascending = ascending;
    }

    @Override
    public int compare(JianDiff a, JianDiff b) {
        // Trace: ascending with a=5 and b=3 returns 1, so b comes first. Descending with a=3 and
        // b=5 returns 1, so the larger value comes first. Equal values return 0.
        if (ascending) {// 从小到大
            if (a.getDiffNum() > b.getDiffNum())
                return 1;
        } else {// 从大到小
            if (a.getDiffNum() < b.getDiffNum())
                return 1;
        }
        if (a.getDiffNum() == b.getDiffNum())
            return 0;
        else
            return -1;
    }
}
