/* Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout.a;

/** The refresh layout as the listeners see it (RefreshLayout in the library's own names). */
public interface j {
    /** finishRefresh() */
    j b();
    /** finishLoadMoreWithNoMoreData() */
    j c();
    /** finishLoadMore() */
    j d();
    /** resetNoMoreData() */
    j e();
    /** setEnableLoadMore(enabled) */
    j f(boolean enabled);
    /** setEnableAutoLoadMore(enabled) */
    j g(boolean enabled);
    /** setEnableRefresh(enabled) */
    j h(boolean enabled);
    /** setNoMoreData(noMoreData) */
    j i(boolean noMoreData);
    /** autoRefresh(delayed), in milliseconds */
    boolean a(int delayed);
}
