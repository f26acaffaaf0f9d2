package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.g.c_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.d_2;
import com.bumptech.glide.n;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideCircleTransform;

public class ImageLoader2 {
    public static f_2<Object> loadImage(Context context, Object source, int errorDrawable) {
        f_2 requestBuilder = n.b(context).b(source);
        requestBuilder.b_5(errorDrawable);
        requestBuilder.a_9(errorDrawable);
        requestBuilder.a_13(new c_2(AppUtils.getVersionName()));
        requestBuilder.a_11(DiskCacheStrategy.ALL);
        return requestBuilder;
    }

    /**
     * The circle transform is built from the application context, not the caller's context.
     */
    public static void loadCircleImage(Context context, Object source, ImageView imageView, int errorDrawable) {
        f_2<Object> requestBuilder = loadImage(context, source, errorDrawable);
        requestBuilder.a(new d_2[]{new GlideCircleTransform(LanvitoApplication.getAppContext())});
        requestBuilder.a(imageView);
    }

    /**
     * The same ImageView is given to the target twice, once as its view and once as the one it
     * draws into.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int errorResId, boolean fitCenter) {
        com.bumptech.glide.c_2<String> requestString = n.b(context)
                .a(url)
                .g();
        requestString.b_5(errorResId);
        requestString.d();
        requestString.a(new RoundedBitmapTarget(imageView, context, imageView));
    }
}
