/* Replacement for BannerViewPager (com.zhpan.bannerview): only the members this app calls. */
package com.zhpan.bannerview.b;

/** HolderCreator under its obfuscated name: makes the holder for each page. */
public interface a_2<VH extends b_2> {
    VH a();
}
