/*
 * Response holding splash-dialog activity entries. Its equals compares two responses by the id and
 * times of their entries, in any order, and ignores every other field.
 */
package com.lanvito.takeoutfood.bean.resp;

import androidx.annotation.Nullable;

import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪屏活动广告
 */

public class LaunchDialogBgRes extends BaseResp {

    public List<LaunchBgBean> data;


    /**
     * 判断两个活动列表是否一样
     *
     * @param o the reference object with which to compare.
     * @return isEqual?
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null) return false;
        if (!(o instanceof LaunchDialogBgRes)) return false;

        LaunchDialogBgRes bgRes = ((LaunchDialogBgRes) o);
        // A null or empty list on either side makes the result false, so two empty responses are
        // never equal.
        if (LocaleUtils.isEmptyList(bgRes.data)) return false;

        if (LocaleUtils.isEmptyList(data)) return false;

        if (data.size() != bgRes.data.size()) return false;

        int size = data.size();
        List<Boolean> list = new ArrayList<>();
        // Marks the bgRes.data entries already paired. With data [(1,2),(1,2)] and bgRes.data
        // [(1,2),(3,1)], the second (1,2) cannot reuse index 0, so the result is false.
        boolean[] used = new boolean[size];
        for (int i = 0; i < size; i++) {
            LaunchBgBean bean = data.get(i);
            for (int j = 0; j < size; j++) {

                // Each entry in bgRes.data can be matched only once.
                if (!used[j] && bean.id == bgRes.data.get(j).id && bean.times == bgRes.data.get(j).times) {
                    used[j] = true;
                    list.add(true);
                    break;
                } else if (j == size - 1) {
                    list.add(false);
                    break;
                }
            }
        }

        boolean isEqual = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i)) {
                isEqual = false;
            }
        }
        return isEqual;
    }


}
