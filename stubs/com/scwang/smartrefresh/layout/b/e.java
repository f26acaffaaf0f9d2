/* Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout.b;

/** OnRefreshLoadMoreListener under its obfuscated name. */
public interface e extends d_2, b_2 {
}
