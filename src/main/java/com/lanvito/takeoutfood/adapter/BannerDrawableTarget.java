package com.lanvito.takeoutfood.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.load.c.a.b_2;
import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.widget.RoundImageView;

/**
 * Glide target for the first static banner. It sizes the pager from the image's aspect ratio, then
 * shows the image.
 */
class BannerDrawableTarget extends g<b_2> {
    private final ViewGroup container;
    private final ViewGroup.LayoutParams params;
    private final RoundImageView imageView;
    private final BannerPagerAdapter parent;
    BannerDrawableTarget(BannerPagerAdapter parent, ViewGroup container, ViewGroup.LayoutParams params,
                         RoundImageView imageView) {
        this.parent = parent;
        this.container = container;
        this.params = params;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(b_2 drawable, c_2<? super b_2> glideAnimation) {
        // A null resource changes nothing: the pager height and the image stay as they were.
        if (drawable != null) {
            // Height is passed before width, which matches the parameter order of
            // updateItemHeight.
            parent.updateItemHeight(drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth(), container.getContext());
            params.height = parent.itemHeight;
            parent.viewPager.setLayoutParams(params);
            imageView.setImageDrawable(drawable);
        }
    }

}
