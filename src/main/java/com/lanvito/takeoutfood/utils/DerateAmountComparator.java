/*
 * Orders JianDiff entries by derate amount, largest first; the sorter passed in is not kept.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.JianDiff;

import java.util.Comparator;

class DerateAmountComparator implements Comparator<JianDiff> {
    DerateAmountComparator(DiffSorter sorter) {
    }

    @Override
    public int compare(JianDiff t1, JianDiff t2) {
        // Returning 1 when t1 is smaller puts bigger amounts earlier.
        if (t1.getDerateAmount() < t2.getDerateAmount()) {
            return 1;
        } else if (t1.getDerateAmount() == t2.getDerateAmount()) {
            return 0;
        }
        return -1;
    }
}
