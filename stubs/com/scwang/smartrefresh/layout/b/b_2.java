/* Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.RefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

/** OnLoadMoreListener under its obfuscated name; see d_2 for the three forms. */
public interface b_2 {
    default void onLoadMore(j refreshLayout) {
    }

    default void onLoadMore(RefreshLayout refreshLayout) {
    }

    default void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    }
}
