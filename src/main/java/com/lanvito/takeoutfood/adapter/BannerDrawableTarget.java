/*
 * Receives the Glide result for the first measured non-GIF banner, sizes the pager from the image,
 * then shows it. BannerPagerAdapter creates it, and updateItemHeight stores the height in the
 * adapter, where this class reads it back.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.widget.RoundImageView;

class BannerDrawableTarget extends SimpleTarget<GlideDrawable> {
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
    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // A null drawable leaves both the pager height and the image view untouched.
        if (drawable != null) {
            parent.updateItemHeight(drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth(), container.getContext());
            // params is the container's layout params object, captured when the page was created;
            // itemHeight is at least 400 after updateItemHeight.
            params.height = parent.itemHeight;
            // Reapplying the params to the pager makes it lay out again at the new height.
            parent.viewPager.setLayoutParams(params);
            imageView.setImageDrawable(drawable);
        }
    }

}
