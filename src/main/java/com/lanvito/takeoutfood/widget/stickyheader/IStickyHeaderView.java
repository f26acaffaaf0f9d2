/*
 * Header view contract: binds one T value and reports an int top.
 */
package com.lanvito.takeoutfood.widget.stickyheader;

public interface IStickyHeaderView<T> {

    void onBindView(T t);

    int getItemViewTop();
}
