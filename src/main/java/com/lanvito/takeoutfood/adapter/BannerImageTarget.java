package com.lanvito.takeoutfood.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.c.a.b_2;
import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.R;

class BannerImageTarget extends g<b_2> {

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // Failure shows bg_bucket_order_none, the same drawable the binder passes to its builder,
        // so a failed page is not left blank.
        holder.image.setImageResource(R.drawable.bg_bucket_order_none);
    }

    @Override
    public void onResourceReady(b_2 resource, c_2<? super b_2>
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
