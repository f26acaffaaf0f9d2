/*
 * Supplies the banner view with one page layout and binds each page: the banner inflates
 * getLayoutId's layout, then calls onBind with that page's url, and position and size go unused.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * One page of the full-screen photo viewer: loads the photo's url into the page's image.
 */
public class PhotoBannerHolder implements ViewHolder<String> {
    private final Context context;

    public PhotoBannerHolder(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_image_holder;
    }

    @Override
    public void onBind(View view, String url, int position, int size) {
        ImageView imageView = view.findViewById(R.id.image);
        // The load is tied to the context given at construction, not to the page view.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
