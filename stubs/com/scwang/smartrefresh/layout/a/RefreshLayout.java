/* Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout.a;

public interface RefreshLayout extends j {
}
