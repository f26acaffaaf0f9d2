/*
 * Binds each promotion activity into a row of a marquee view. The row's text view gets the
 * promotion name, and its image view is filled by an asynchronous Glide bitmap load that hands its
 * result to a BitmapImageTarget.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class ActivitePromoAdapter extends CommonAdapter<ActiviteResp.Activite> {
  /**
   * Kept so that each bind can start a Glide request with this context.
   */
  private Context context;

  public ActivitePromoAdapter(Context context, int layoutId,
    List<ActiviteResp.Activite> datas) {
    super(context, layoutId, datas);
    this.context = context;
  }

  @Override
  protected void convert(ViewHolder holder, ActiviteResp.Activite activite, int pos) {
    // Both views are looked up by id in the row layout passed to the constructor, so that layout
    // must contain txt_marquee and iv_marquee.
    TextView textView = holder.getView(R.id.txt_marquee);
    ImageView marqImage = holder.getView(R.id.iv_marquee);
    textView.setText(activite.promoName);
    // A new target is made on every bind and loads the image URL of this activity. The image
    // appears only when Glide calls the target back.
    Glide.with(context).load(activite.strategyImgSrc).asBitmap().into(
      new BitmapImageTarget(this, marqImage));
  }
}
