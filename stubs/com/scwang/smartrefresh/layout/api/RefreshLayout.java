/* Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.j;

public interface RefreshLayout extends j {
}
