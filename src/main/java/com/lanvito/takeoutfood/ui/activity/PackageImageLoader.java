package com.lanvito.takeoutfood.ui.activity;

import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.n;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.viewer.ImageLoader;

/**
 * Loads each viewer image with Glide straight into imageView, bound to the activity and cached
 * with DiskCacheStrategy.ALL.
 */
class PackageImageLoader extends ImageLoader {
    final PackageDetailActivity activity;

    PackageImageLoader(PackageDetailActivity packageDetailActivity) {
        this.activity = packageDetailActivity;
    }

    @Override
    public void displayImage(Object obj, ImageView imageView, ImageLoader.LoadCallback loadCallback) {
        f_2 request = n.a(this.activity).b(obj);
        request.a_9(R.mipmap.ic_defimg_detail);
        request.b_5(2131165495);
        request.a_11(DiskCacheStrategy.ALL);
        request.c_5();
        request.a(imageView);
    }
}
