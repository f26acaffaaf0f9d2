package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.widget.viewpager.BannerView;

import java.util.List;

/**
 * The home page's banner block: fills the banner pager and measures the block above the list.
 */
public final class BannerUtils {

    private BannerUtils() {
    }

    /** Shows the banners and starts them turning; with none the pager is hidden. */
    public static void bindBanners(BannerView bannerView, List<Banner> banners, Context context) {
        if (bannerView == null) {
            return;
        }
        if (LocaleUtils.isEmptyList(banners)) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setImages(banners).start();
    }

    /** The layout's height: as laid out, or as it measures itself when not laid out yet. */
    public static int measureHeight(LinearLayout layout) {
        if (layout == null || layout.getVisibility() == View.GONE) {
            return 0;
        }
        if (layout.getHeight() > 0) {
            return layout.getHeight();
        }
        int width = layout.getWidth() > 0 ? layout.getWidth() : layout.getResources().getDisplayMetrics().widthPixels;
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return layout.getMeasuredHeight();
    }
}
