package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * Binds a plain image URL per page. The holder is cached in the view tag because pages are
 * recycled.
 */
public class ImageBannerViewBinder implements ViewHolder<String> {
    private Context context;

    public ImageBannerViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(View view, String data, int position, int size) {
        ImageHolder holder;
        if (view.getTag() != null) {
            holder = (ImageHolder) view.getTag();
        } else {
            holder = new ImageHolder();
            holder.image = view.findViewById(R.id.item_image_view);
            holder.target = new ImageBannerTarget(this, holder);
            view.setTag(holder);
        }
        // bg_default_pic goes to two builder options, and ImageBannerTarget also uses it when a
        // load fails or the resource is null. The page keeps one target, so a load for a recycled
        // page cancels the page's earlier one.
        DrawableTypeRequest<String> builder = Glide.with(context).load(data);
        builder.error(R.drawable.bg_default_pic);
        builder.placeholder(R.drawable.bg_default_pic);
        builder.into(holder.target);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_banner;
    }

    static class ImageHolder {
        ImageView image;
        ImageBannerTarget target;
    }
}
