/*
 * Shows a list of restaurant image URLs. Each row is an ImageItem built from
 * item_restaurant_image, whose view the Glide request in bind fills.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.R;

import java.util.List;

public class RestImageAdapter extends LoadingListAdapter<String> {

    public RestImageAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<String> createItemHolder(int viewType) {
        // The view type is ignored, so every URL gets the same row binder.
        return new ImageItem();
    }

    class ImageItem extends ItemViewBinder<String> {
        @BindView(R.id.image)
        ImageView image;

        @Override
        protected int getLayoutId() {
            return R.layout.item_restaurant_image;
        }

        @Override
        public void bind(String url, int position) {
            // Each row loads its url through Glide into the row's image. The same default
            // restaurant drawable is passed to both error and placeholder.
            DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(url);
            requestBuilder.error(R.drawable.defaultrestaurantimage);
            // The placeholder replaces whatever a recycled row showed while the new URL loads.
            // Together with the error image, this means the row shows either the new picture or
            // the default drawable.
            requestBuilder.placeholder(R.drawable.defaultrestaurantimage);
            requestBuilder.into(image);
        }
    }
}
