/*
 * Glide target that a BannerViewBinder page reuses for each image load into its RoundImageView; it
 * shows the loaded drawable, or bg_bucket_order_none when loading fails.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;

class BannerImageTarget extends SimpleTarget<GlideDrawable> {

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // Runs after the superclass handling and replaces whatever error drawable Glide passed
        // with this fixed fallback.
        holder.image.setImageResource(R.drawable.bg_bucket_order_none);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
            transition) {
        // A null resource leaves the view's current image in place.
        if (resource != null) {
            holder.image.setImageDrawable(resource);
        }
    }

    BannerImageTarget(BannerViewBinder owner, BannerViewBinder.BannerHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    final BannerViewBinder owner;
    final BannerViewBinder.BannerHolder holder;
}
