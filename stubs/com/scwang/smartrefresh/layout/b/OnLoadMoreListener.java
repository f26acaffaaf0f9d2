/* Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout.b;

public interface OnLoadMoreListener extends b_2 {
}
