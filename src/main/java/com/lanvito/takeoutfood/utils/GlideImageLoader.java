/*
 * Loads banner images with Glide. Each path is cast to String, so any other path type throws
 * ClassCastException, and a failed load shows the default banner drawable.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.lanvito.takeoutfood.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

  @Override public void displayImage(Context context, Object path, ImageView imageView) {
    DrawableRequestBuilder request = Glide.with(context).load((String) path);
    request.error(R.drawable.bg_default_banner);
    request.into(imageView);
  }

}
