/*
 * Loads images for the restaurant score viewer with Glide, tied to the activity. It shows a
 * default user icon while loading and a deal placeholder on error, caches both source and result
 * on disk, and center-crops into the target view.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.viewer.ImageLoader;

class ScoreImageLoader extends ImageLoader {
    final RestaurantScoreActivity activity;
    ScoreImageLoader(RestaurantScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayImage(Object path, ImageView imageView, LoadCallback callback) {
        DrawableRequestBuilder builder = Glide.with(activity)
                .load(path);
        builder.placeholder(R.drawable.mine_user_icon_default);
        builder.error(R.drawable.deal_placeholder);
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.centerCrop();
        builder.into(imageView);
    }
}
