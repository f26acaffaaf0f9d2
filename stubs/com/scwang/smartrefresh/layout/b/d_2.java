/* Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.RefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

/**
 * OnRefreshListener under its obfuscated name. The app's implementers declare onRefresh with one
 * of the three layout types, so each form is a default and the layout calls all three: only the
 * form an implementer overrides does anything.
 */
public interface d_2 {
    default void onRefresh(j refreshLayout) {
    }

    default void onRefresh(RefreshLayout refreshLayout) {
    }

    default void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    }
}
