package com.lanvito.takeoutfood.listener;

import java.util.List;

/**
 * Delivers every chosen option string in one list.
 */
public interface SubClickListener{
    /**
     * 获取选择项
     * @param selectStr  选择项list
     */
    void onClickSub(List<String> selectStr);
}
