/*
 * Glide request helpers. loadImage builds the shared request with one drawable as both placeholder
 * and error, a cache signature from the app version name, and full disk caching. loadCircleImage
 * adds a circle transform to that request before loading into the view. loadRoundedImage builds
 * its own bitmap request and hands the result to RoundedBitmapTarget, which shows it as a circular
 * drawable.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideCircleTransform;

public class ImageLoader2 {
    public static DrawableRequestBuilder<Object> loadImage(Context context, Object source, int errorDrawable) {
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(source);
        requestBuilder.error(errorDrawable);
        requestBuilder.placeholder(errorDrawable);
        // Tying the cache key to the version name makes images cached under a different version
        // name miss, so they load again.
        requestBuilder.signature(new StringSignature(AppUtils.getVersionName()));
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        return requestBuilder;
    }

    public static void loadCircleImage(Context context, Object source, ImageView imageView, int errorDrawable) {
        DrawableRequestBuilder<Object> requestBuilder = loadImage(context, source, errorDrawable);
        // The transform is built with the application context, not the context passed in.
        requestBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(LanvitoApplication.getAppContext())});
        requestBuilder.into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int errorResId, boolean fitCenter) {
        com.bumptech.glide.BitmapTypeRequest<String> requestString = Glide.with(context)
                .load(url)
                .asBitmap();
        requestString.error(errorResId);
        requestString.fitCenter();
        // The view given to the base target and the one RoundedBitmapTarget draws into are the
        // same imageView.
        requestString.into(new RoundedBitmapTarget(imageView, context, imageView));
    }
}
