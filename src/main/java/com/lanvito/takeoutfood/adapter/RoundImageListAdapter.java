/*
 * BaseAdapter that shows each string in the list as an image. Glide loads it into a RoundImageView
 * with rounded corners and falls back to restaurant_default_icon on error. Rows are recycled
 * through an ImageViewHolder kept in the view's tag. Every getView starts a new Glide load into
 * the holder's image for the current position.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;
import com.lanvito.takeoutfood.widget.RoundImageView;
import com.lanvito.takeoutfood.R;

import java.util.ArrayList;

public class RoundImageListAdapter extends BaseAdapter {

    private ArrayList<String> items;
    private Context context;

    public RoundImageListAdapter(ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // items is not null-checked, so it must be set; an empty list gives zero rows.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageViewHolder holder = null;
        // A row is inflated only when no recycled view is passed in; otherwise the holder stored
        // in its tag is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_round_image, null);
            holder = new ImageViewHolder();
            holder.image = (RoundImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        DrawableRequestBuilder builder = Glide.with(context)
                .load(items.get(i));
        builder.error(R.drawable.restaurant_default_icon);
        // Every row gets a GlideRoundTransform built with the value 3, on top of the error
        // fallback set above.
        builder.transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)});
        builder.into(holder.image);
        return view;
    }

    public class ImageViewHolder {
        RoundImageView image;
    }
}
