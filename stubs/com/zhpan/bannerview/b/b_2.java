/* Replacement for BannerViewPager (com.zhpan.bannerview): only the members this app calls. */
package com.zhpan.bannerview.b;

import android.view.View;

/** ViewHolder under its obfuscated name: the page layout and how one item is bound to it. */
public interface b_2<T> {
    int getLayoutId();

    /** onBind(itemView, data, position, size) */
    void a(View view, T data, int position, int size);
}
