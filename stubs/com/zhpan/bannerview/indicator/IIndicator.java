/* Replacement for BannerViewPager (com.zhpan.bannerview): only the members this app calls. */
package com.zhpan.bannerview.indicator;

/** An indicator that follows the banner's pages. */
public interface IIndicator {
    /** The number of pages changed. */
    void setPageSize(int pageSize);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
