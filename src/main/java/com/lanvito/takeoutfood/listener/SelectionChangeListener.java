/*
 * Callback receiving the selected strings alongside a list of clicked integers.
 */
package com.lanvito.takeoutfood.listener;

import java.util.List;

public interface SelectionChangeListener {
    void onChangeSelc(List<String> selcList, List<Integer> clickList);
}
