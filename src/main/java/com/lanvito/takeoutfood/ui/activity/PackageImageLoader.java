/*
 * Loads images for PackageDetailActivity's image viewer with Glide. Each call shows
 * ic_defimg_detail while loading and deal_placeholder if loading fails, caches on disk, and
 * center-crops into the target ImageView. The LoadCallback argument is not used.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.viewer.ImageLoader;

class PackageImageLoader extends ImageLoader {
    final PackageDetailActivity activity;

    PackageImageLoader(PackageDetailActivity packageDetailActivity) {
        this.activity = packageDetailActivity;
    }

    @Override
    public void displayImage(Object obj, ImageView imageView, ImageLoader.LoadCallback loadCallback) {
        DrawableRequestBuilder request = Glide.with(this.activity).load(obj);
        request.placeholder(R.mipmap.ic_defimg_detail);
        request.error(R.drawable.deal_placeholder);
        // DiskCacheStrategy.ALL keeps both the source and the transformed result, so opening the
        // same image again can be served from disk.
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.centerCrop();
        request.into(imageView);
    }
}
