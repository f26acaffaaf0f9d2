/*
 * Callback delivering the RestMemo chosen from a memo selection.
 */
package com.lanvito.takeoutfood.listener;

import com.lanvito.takeoutfood.bean.RestMemo;

public interface RestMemoListener {
    void onMemoSelected(RestMemo memo);
}
