/*
 * Glide target that an ImageBannerViewBinder page reuses for each image load; it shows the loaded
 * drawable in the page's ImageView, with bg_default_pic as the fallback.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;

class ImageBannerTarget extends SimpleTarget<GlideDrawable> {
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Unlike BannerImageTarget, this does not call the superclass handler; it sets the
        // fallback directly.
        holder.image.setImageResource(R.drawable.bg_default_pic);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        if (resource != null) {
            holder.image.setImageDrawable(resource);
        } else {
            holder.image.setImageResource(R.drawable.bg_default_pic);
        }

    }

    ImageBannerTarget(ImageBannerViewBinder owner, ImageBannerViewBinder.ImageHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    final ImageBannerViewBinder owner;
    final ImageBannerViewBinder.ImageHolder holder;
}
