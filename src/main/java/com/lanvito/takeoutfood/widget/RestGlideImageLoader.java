package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.n;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Banner;
import com.youth.banner.loader.ImageLoader;

public class RestGlideImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
         // path must be a Banner; any other object throws ClassCastException.
         Banner b = (Banner) path;
            f_2 getBitmap = n.b(context)
                    .a(b.images);
            // Loads b.images into imageView, passing bg_default_product through b_5.
            getBitmap.b_5(R.drawable.bg_default_product);
            getBitmap.a(imageView);
    }
}
