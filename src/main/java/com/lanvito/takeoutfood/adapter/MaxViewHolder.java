/*
 * Fills one banner page for a set meal: its name, its picture loaded with Glide, its price, and
 * its original price struck through. The original price is shown only when it differs from the
 * price. Views are looked up from the page view on each bind, and the context passed to the
 * constructor is used for image loading.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.SetMealListResp;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.zhpan.bannerview.holder.ViewHolder;

import org.raphets.roundimageview.RoundImageView;

public class MaxViewHolder implements ViewHolder<SetMealListResp.DataBean.ListBean.SetMealListBean> {
    private Context context;

    public MaxViewHolder(Context context) {
        this.context = context;
    }

    @BindView(R.id.ivImage)
    RoundImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.sellPrice)
    TextView sellPrice;
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @BindView(R.id.goOrder)
    TextView goOrder;

    @Override
    public int getLayoutId() {
        return R.layout.banner_adapter_img;
    }

    @Override
    public void onBind(View view, SetMealListResp.DataBean.ListBean.SetMealListBean imgBean, int position, int size) {
        // Each bind looks up the views in the page view it is given, so the fields always point at
        // the page being filled.
        ivImage = view.findViewById(R.id.ivImage);
        tvName = view.findViewById(R.id.tvName);
        sellPrice = view.findViewById(R.id.sellPrice);
        originalPrice = view.findViewById(R.id.originalPrice);
        goOrder = view.findViewById(R.id.goOrder);
        tvName.setText(imgBean.name);
        DrawableRequestBuilder<String> drawableRequestBuilder = Glide.with(context).load(imgBean.picture);
        // The same drawable serves as placeholder while loading and as fallback on error.
        drawableRequestBuilder.placeholder(R.drawable.no_image_square);
        drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        drawableRequestBuilder.centerCrop();
        // Integer.MIN_VALUE for both sides asks Glide for the image at its original size.
        drawableRequestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        drawableRequestBuilder.error(R.drawable.no_image_square);
        drawableRequestBuilder.into(ivImage);
        originalPrice.setText("¥" + TextHelper.formatDecimal(imgBean.originalPrice));
        sellPrice.setText("¥" + TextHelper.formatDecimal(imgBean.price));
        // Strike-through is set on every bind, whether or not the original price ends up visible.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The two prices are compared exactly: price 9.9 with originalPrice 12 shows both, and
        // equal values hide the original.
        if (imgBean.price != imgBean.originalPrice) {
            originalPrice.setVisibility(View.VISIBLE);
        } else {
            originalPrice.setVisibility(View.GONE);
        }
    }
}
