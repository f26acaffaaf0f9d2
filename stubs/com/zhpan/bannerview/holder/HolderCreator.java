/* Replacement for BannerViewPager (com.zhpan.bannerview): only the members this app calls. */
package com.zhpan.bannerview.holder;

/** Makes the holder for each page. */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
