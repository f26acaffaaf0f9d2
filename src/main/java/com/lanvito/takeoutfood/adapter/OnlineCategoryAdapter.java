/*
 * Adapter that shows one rounded category picture per entry and recycles row views through a
 * holder stored in each view's tag. Every getView call starts a new Glide load into the holder's
 * image view, center-cropped and sized to fixed dp dimensions, with a default icon on failure.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.resp.OnlineCategoryResp;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.R;

import java.util.ArrayList;

import org.raphets.roundimageview.RoundImageView;

public class OnlineCategoryAdapter extends BaseAdapter {

    /**
     * Caches the image view so recycled rows skip findViewById.
     */
    public class CategoryViewHolder {

        RoundImageView image;
    }

    private ArrayList<OnlineCategoryResp.DataBean> categories;

    private Context context;

    public OnlineCategoryAdapter(ArrayList<OnlineCategoryResp.DataBean> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }


    @Override
    public int getCount() {
        // categories must be non-null; getCount reads its size directly.
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when the entry moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OnlineCategoryResp.DataBean category = categories.get(position);
        CategoryViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent drops the root layout params from the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_online_category, null);
            viewHolder = new CategoryViewHolder();
            viewHolder.image = (RoundImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }

        // Loading into the same view again replaces any earlier request for it, so a recycled row
        // does not show a late image from its previous entry.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(category.picture);
        requestBuilder.centerCrop();
        // ALL keeps both the original and the transformed result on disk, and the memory cache
        // stays in use.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.skipMemoryCache(false);
        requestBuilder.override(DensityUtils2.dp2px(105f), DensityUtils2.dp2px(52f));
        requestBuilder.error(R.drawable.restaurant_default_icon);
        requestBuilder.into(viewHolder.image);
        return convertView;
    }


}
