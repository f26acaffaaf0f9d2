/*
 * Shows banner images in a ViewPager that scrolls as if endless: it reports 2000 pages per banner
 * and maps each page position back to a banner with modulo. The first page created while no height
 * is known loads through a callback (Sketch with ImageLoadListener for GIFs, Glide with
 * BannerDrawableTarget otherwise) that calls updateItemHeight and resizes the pager. Every later
 * page loads straight into its image view with Glide. itemHeight, firstLoaded and viewPager are
 * package-private because those callbacks read and write them.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.qqtheme.framework.util.ScreenUtils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.widget.RoundImageView;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import me.panpf.sketch.request.DisplayOptions;

public class BannerPagerAdapter extends PagerAdapter {

    private final List<Banner> banners;
    /**
     * -1 means no height has been measured yet; updateItemHeight sets it to at least 400.
     */
    int itemHeight = -1;
    private OnBannerListener clickListener;
    ViewPager viewPager;
    /**
     * Set before the measuring load starts, so pages created before its callback arrives do not
     * start a second one.
     */
    boolean firstLoaded = false;
    /**
     * Stays 0 when LocaleUtils.isEmptyList reports the list empty, which makes getCount return 0.
     */
    private int bannerCount;

    public BannerPagerAdapter(List<Banner> banners, OnBannerListener l, ViewPager viewpager) {
        this.banners = banners;
        this.clickListener = l;
        viewPager = viewpager;
        if (!LocaleUtils.isEmptyList(banners)) {
            bannerCount = banners.size();
        }
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public int getCount() {
        // One banner gives a single page, so it cannot be swiped; otherwise, for example, 3
        // banners give 6000 pages.
        return bannerCount == 1 ? bannerCount : bannerCount * 2000;
    }


    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // Example: with 3 banners, position 4001 maps to banner 2.
        final int realPosition = position % bannerCount;

        final Banner banner = banners.get(realPosition);

        final RoundImageView imageView = (RoundImageView) View.inflate(container.getContext(), R.layout.item_banner_page_image, null);
        imageView.setCorner(DensityUtils2.dp2px(7F));
        // The extension is the text after the last dot, and the check is case-sensitive: "a.GIF"
        // gives "GIF" and is not treated as a GIF, and a URL without a dot yields the whole
        // string.
        String substring = banner.images.substring(banner.images.lastIndexOf(".") + 1);
        boolean isGif = substring.equals("gif");

        if (clickListener != null) {
            // The listener reports the index into banners, not the pager position.
            imageView.setOnClickListener(view -> clickListener.OnBannerClick(realPosition));
        }

        // Only the first page takes the measuring path; if its load never completes, itemHeight
        // stays -1 and no page measures again.
        if (itemHeight <= 0 && !firstLoaded) {
            firstLoaded = true;

            final ViewGroup.LayoutParams params = container.getLayoutParams();
            if (isGif) {
                imageView.setDisplayListener(new ImageLoadListener(this, container, params, imageView));
                DisplayOptions options = imageView.getOptions().setDecodeGifImage(true);
                options.setErrorImage(R.drawable.deal_placeholder);
                options.setLoadingImage(R.drawable.deal_placeholder);
                imageView.displayImage(banner.images);
            } else {
                DrawableTypeRequest<String> target = Glide.with(container.getContext()).load(banner.images);
                target.error(R.drawable.deal_placeholder);
                target.placeholder(R.drawable.deal_placeholder);
                target.into(new BannerDrawableTarget(this, container, params, imageView));
            }

        } else {
            if (isGif) {
                GifTypeRequest<String> gif = Glide.with(container.getContext()).load(banner.images).asGif();
                gif.error(R.drawable.deal_placeholder);
                gif.placeholder(R.drawable.deal_placeholder);
                // SOURCE caches the original GIF bytes on disk.
                gif.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                gif.into(imageView);
            } else {
                DrawableRequestBuilder requestBuilder = Glide.with(container.getContext()).load(banner.images);
                requestBuilder.error(R.drawable.deal_placeholder);
                requestBuilder.placeholder(R.drawable.deal_placeholder);
                requestBuilder.into(imageView);
            }
        }

        // The returned view is the same one that was added, so isViewFromObject's identity check
        // matches and destroyItem can remove it.
        container.addView(imageView);
        return imageView;
    }


    /**
     * Height is the screen width in pixels, minus 80 times the density, divided by the aspect ratio.
     * The ratio is floored at 1.8 and the result at 400. Example: 1080 minus 80 times 3 is 840. A
     * 1000x500 image gives 420, and a square image gives 466.
     */
    public void updateItemHeight(int height, int width, Context context) {
        int screenWidth = ScreenUtils.widthPixels(context);
        // A zero height makes the ratio infinite, or NaN if the width is also zero; neither is
        // below 1.8, the division then gives 0 or NaN, and the result falls back to 400.
        float divisor = (float) width / height;
        if (divisor < 1.8F) {
            divisor = 1.8F;
        }
        float itemHeight = (screenWidth - ScreenUtils.density(context) * 80.0F) / divisor;
        if ((int) itemHeight < 400) {
            this.itemHeight = 400;
            return;
        }
        this.itemHeight = (int) itemHeight;
    }
}
