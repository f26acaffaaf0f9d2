/*
 * Loads banner pictures for the youth banner widget. Each item passed as path is read as a Banner,
 * and its images value is fetched with Glide into the target ImageView.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Banner;
import com.youth.banner.loader.ImageLoader;

public class RestGlideImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
         // Items given to the banner must be Banner objects; anything else throws
         // ClassCastException here.
         Banner b = (Banner) path;
            DrawableRequestBuilder getBitmap = Glide.with(context)
                    .load(b.images);
            // Loads b.images into imageView, passing bg_default_product through error.
            getBitmap.error(R.drawable.bg_default_product);
            getBitmap.into(imageView);
    }
}
