/*
 * Binds one banner page. The banner view inflates item_banner_image_holder, and on each bind Glide
 * loads the page's string data into the layout's image view, using the context given at
 * construction.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.zhpan.bannerview.holder.ViewHolder;

//类似于ViewHolder，用户可以在这里实例化View操作数据
public class BannerImageHolder implements ViewHolder<String> {
    ImageView imageView;
    private Context context;

    public BannerImageHolder(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_image_holder;
    }

    @Override
    public void onBind(View view, String data, int position, int size) {
        // The image view is looked up again on every bind, so the field holds only the view of the
        // page bound most recently.
        imageView = view.findViewById(R.id.image);
        Glide.with(context)
                .load(data)
                .into(imageView);
    }
}
