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
        // One target per row, so a load for a recycled row cancels the row's earlier one.
        final ImageBitmapTarget imageTarget = new ImageBitmapTarget(this);

        @Override
        public void bind(String data, int position) {
           // Each string is passed to Glide as the source, and the row's one target replaces its
           // earlier load, so a recycled item shows only the image for its new position.
           BitmapTypeRequest<String> requestBuilder = Glide.with(context).load(data).asBitmap();
            requestBuilder.centerCrop();
            requestBuilder.into(imageTarget);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_image_item;
        }
    }
}
