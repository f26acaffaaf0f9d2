/*
 * Shows picked images in a grid, each with a delete button, followed by an "add" tile until six
 * images are reached. getCount reserves one extra slot for the add tile and drops it once the
 * total would pass six. getView treats any position past the list's end as that tile. Deleting
 * removes the image from the list passed to the constructor and refreshes the grid.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private List<ImageItem> images;
    private LayoutInflater inflater;

    public ImageGridAdapter(Context context, List<ImageItem> imageItems) {
        this.context = context;
        this.images = imageItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One slot is reserved for the add tile: 3 images give 4 cells and 5 give 6, but 6 images
        // give 7, so only the 6 images are shown and the add tile disappears.
        int count = 1;
        if (images != null) {
            count += images.size();
        }
        if (count > 6) {
            return images.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View itemView = inflater.inflate(R.layout.layout_horizontal_photo_item, viewGroup,
                false);

        ImageView photoView = itemView.findViewById(R.id.iv_photo);
        ImageView deleteView = itemView.findViewById(R.id.iv_delete);

        // Removes by the position captured when this view was built; notifyDataSetChanged then
        // rebuilds every cell, because getView inflates a new view on each call.
        deleteView.setOnClickListener(view1 -> {
            images.remove(i);
            notifyDataSetChanged();
        });

        if (images != null && i < images.size()) {
            ImageItem imageItem = images.get(i);
            Glide.with(context)
                    .load(imageItem.path)
                    .into(photoView);
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
            photoView.setImageResource(R.drawable.add_img);
        }

        return itemView;
    }
}
