/*
 * Orders ZengDiff entries by diff number, ascending or descending as chosen at construction.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.ZengDiff;

import java.util.Comparator;

class DiffNumComparator implements Comparator<ZengDiff> {
    final boolean ascending;
    final DiffSorter owner;

    DiffNumComparator(DiffSorter sorter, boolean ascending) {
        this.owner = sorter;
        this.ascending = ascending;
    }

    @Override
    public int compare(ZengDiff t1, ZengDiff t2) {
        // Descending: t1 below t2 gives 1. Ascending: t1 above t2 gives 1. Equal gives 0, and
        // anything else gives -1.
        if (!this.ascending) {
            if (t1.getDiffNum() < t2.getDiffNum()) {
                return 1;
            }
        } else if (t1.getDiffNum() > t2.getDiffNum()) {
            return 1;
        }
        if (t1.getDiffNum() == t2.getDiffNum()) {
            return 0;
        }
        return -1;
    }
}
