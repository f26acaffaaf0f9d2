package com.lanvito.takeoutfood.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.c.a.b_2;
import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.R;

class ImageBannerTarget extends g<b_2> {
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Unlike BannerImageTarget, this does not call super before showing bg_default_pic.
        holder.image.setImageResource(R.drawable.bg_default_pic);
    }

    @Override
    public void onResourceReady(b_2 resource, c_2<? super b_2> transition) {
        // A null resource also falls back to bg_default_pic rather than keeping a recycled page's
        // image.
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
