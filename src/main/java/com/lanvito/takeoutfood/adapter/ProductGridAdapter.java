/*
 * Grid adapter for recommended products. Each row view is created once, with a ViewHolder tagged
 * on it, and then reused, and every getView call starts a Glide bitmap load into that holder and
 * sets the price text.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ProductRecommendsResp;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ProductGridAdapter extends BaseAdapter {
  private List<ProductRecommendsResp.DataBean.ProductListBean> products;
  private Context context;

  public ProductGridAdapter(List<ProductRecommendsResp.DataBean.ProductListBean> products, Context context) {
    this.products = products;
    this.context = context;
  }

  @Override
  public int getCount() {
    return products.size();
  }

  @Override
  public Object getItem(int i) {
    return products.get(i);
  }

  @Override
  public long getItemId(int i) {
    // Row ids are simply positions, so they do not stay with a product if the list changes.
    return i;
  }


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    ProductRecommendsResp.DataBean.ProductListBean bean = products.get(position);
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.product_grid_item, null);
      holder = new ViewHolder();
      holder.image = convertView.findViewById(R.id.image);
      holder.name = convertView.findViewById(R.id.title);
      holder.price = convertView.findViewById(R.id.price);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Each image is sized to half the screen width minus 30dp, with a height half of that; e.g. a
    // 1080px screen with dp2px(30)=90 gives 495x247.
    int width = (ScreenUtils.getScreenWidth(context) - DensityUtils2.dp2px(30.0F)) / 2;
    BitmapTypeRequest<String> loadRequest = Glide.with(context).load(bean.picture).asBitmap();
    loadRequest.error(R.drawable.ic_default_food);
    loadRequest.override(width, (int) (width / 2f));
    loadRequest.centerCrop();
    loadRequest.skipMemoryCache(false);
    loadRequest.dontAnimate();
    loadRequest.into(new ImageLoadTarget(this, holder));
    // With a differing promotion price, the main text shows the promotion price and the second
    // text shows the regular one; otherwise the main text shows the regular price and the second
    // text is hidden.
    if (bean.promotionPrice != null && bean.price != bean.promotionPrice) {
      holder.price.setVisibility(View.VISIBLE);
      holder.price.setText("¥" + TextHelper.formatDecimal(bean.price));
      holder.name.setText("¥" + TextHelper.formatDecimal(bean.promotionPrice));
    } else {
      holder.name.setText("¥" + TextHelper.formatDecimal(bean.price));
      holder.price.setVisibility(View.GONE);
    }
    // setFlags replaces all paint flags with strike-through plus anti-aliasing; it runs for every
    // row, so the second text is always struck through when shown.
    holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    return convertView;
  }

  public class ViewHolder {
    RoundImageView image;
    TextView name, price;
  }
}
