package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;

import java.util.List;

/**
 * Lists image sources, one ImageItem per string, whatever the view type.
 */
public class ImageListAdapter extends LoadingListAdapter<String> {

    public ImageListAdapter(Context context, List<String> data) {
        super(context, data);
    }


    @Override
    protected ItemViewBinder<String> createItemHolder(int viewType) {
        return new ImageItem();
    }

    public class ImageItem extends ItemViewBinder<String> {
        @BindView(R.id.iv_dialog_resturant)
        ImageView imageView;

        @Override
        public void bind(String data, int position) {
           // Each string is passed to Glide as the source, so a recycled item loads the image for
           // its new position.
           BitmapTypeRequest<String> requestBuilder = Glide.with(context).load(data).asBitmap();
            requestBuilder.centerCrop();
            requestBuilder.into(new ImageBitmapTarget(this));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_image_item;
        }
    }
}
