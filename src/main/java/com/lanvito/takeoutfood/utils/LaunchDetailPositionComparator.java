/*
 * Comparator for sorting LaunchDetailItem objects by their position field, smallest first.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;

import java.util.Comparator;

/**
 * 按 position 升序排列首页专题模块详细
 */
public class LaunchDetailPositionComparator implements Comparator<LaunchDetailItem> {
    @Override
    public int compare(LaunchDetailItem item1, LaunchDetailItem item2) {
        int i1 = item1.position;
        int i2 = item2.position;
        // Compares directly instead of subtracting, so extreme int positions can't overflow. Equal
        // positions return 0, which lets a stable sort keep their input order.
        if (i1 > i2) {
            return 1;
        } else if (i1 == i2) {
            return 0;
        } else {
            return -1;
        }
    }
}
