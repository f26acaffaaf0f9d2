/*
 * Builds the dish share card once the QR code bitmap has loaded. The received bitmap is the QR
 * code itself. The card is a newly inflated view_dishes_share layout stored in
 * detail.mShareResView and filled from detail.currentGoods: background, logo, names, branch,
 * prices and discount. It is then passed to BitmapUtils.measureAndLayout with the parent's index
 * and count. The background comes from a second Glide request into BackgroundBitmapTarget2 or
 * BackgroundBitmapTarget; that request finishes asynchronously, so the background can arrive after
 * measureAndLayout has run.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.internal.RestIconCircleTransform;

class ShareViewTarget extends SimpleTarget<Bitmap> {
    final QrCodeCallback4 parent;

    ShareViewTarget(QrCodeCallback4 callback) {
        this.parent = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // A new view replaces mShareResView on every call, so nothing set on an earlier card
        // carries over.
        this.parent.detail.mShareResView = LayoutInflater.from(this.parent.detail).inflate(R.layout.view_dishes_share, null, true);
        ImageView mView_Bg = this.parent.detail.mShareResView.findViewById(R.id.view_dishes_share_bg);
        // A null or empty image list loads an empty path into BackgroundBitmapTarget2; otherwise
        // the first image goes to BackgroundBitmapTarget.
        if (this.parent.detail.currentGoods.images == null || LocaleUtils.isEmptyList(this.parent.detail.currentGoods.images)) {
            Glide.with(this.parent.detail).load("").asBitmap().into(new BackgroundBitmapTarget2(this, mView_Bg));
        } else {
            Glide.with(this.parent.detail).load(this.parent.detail.currentGoods.images.get(0)).asBitmap().into(new BackgroundBitmapTarget(this, mView_Bg));
        }

        ImageView mView_Logo = this.parent.detail.mShareResView.findViewById(R.id.view_dishes_share_logo);
        // The logo request uses one drawable as both placeholder and error image, is
        // center-cropped and passes through RestIconCircleTransform before going into the logo
        // view.
        DrawableRequestBuilder logoRequest = Glide.with(this.parent.detail).load("");
        logoRequest.error(R.drawable.icon_cutomer_placeholder);
        logoRequest.centerCrop();
        logoRequest.placeholder(R.drawable.icon_cutomer_placeholder);
        logoRequest.transform(new BitmapTransformation[] { new RestIconCircleTransform(this.parent.detail) });
        logoRequest.into(mView_Logo);

        ImageView mImage_Qrcode = this.parent.detail.mShareResView.findViewById(R.id.view_dishes_share_qr_code);
        mImage_Qrcode.setImageBitmap(resource);

        TextView mTv_CNName1 = this.parent.detail.mShareResView.findViewById(R.id.view_dishes_share_name1);
        mTv_CNName1.setText(this.parent.detail.currentGoods.nameCn);
        TextView mTv_CNName2 = this.parent.detail.mShareResView.findViewById(R.id.view_dishes_share_name2);
        mTv_CNName2.setText(this.parent.detail.currentGoods.nameEn);

        TextView mTv_branchName = this.parent.detail.mShareResView.findViewById(R.id.view_dishes_share_name3);
        // An empty branchName leaves the layout's own text in place.
        if (!TextUtils.isEmpty(this.parent.detail.currentGoods.branchName)) {
            mTv_branchName.setText(this.parent.detail.currentGoods.branchName);
        }

        TextView mTv_Price = this.parent.detail.mShareResView.findViewById(R.id.view_dishes_share_price);
        TextView mTv_PriceDetails = this.parent.detail.mShareResView.findViewById(R.id.dishes_details_items_discount);
        TextView mTv_OriginPrice = this.parent.detail.mShareResView.findViewById(R.id.view_dishes_share_price_origin);

        // isPromotion 0 shows the original price struck through, as the ¥ sign followed by
        // TextHelper.formatDecimal of originalPrice; any other value makes the view INVISIBLE, so
        // it still keeps its space.
        if (this.parent.detail.currentGoods.isPromotion == 0) {
            // setFlags replaces any other paint flags.
            mTv_OriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTv_OriginPrice.setText("\u00a5" + TextHelper.formatDecimal(this.parent.detail.currentGoods.originalPrice));
            mTv_OriginPrice.setVisibility(View.VISIBLE);
        } else {
            mTv_OriginPrice.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(this.parent.detail.currentGoods.discount)) {
            mTv_PriceDetails.setText(this.parent.detail.currentGoods.discount);
            mTv_PriceDetails.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the discount label's space in the layout.
            mTv_PriceDetails.setVisibility(View.INVISIBLE);
        }
        // itemPrice is shown by plain string concatenation, with no currency sign and no
        // formatDecimal step.
        mTv_Price.setText("" + this.parent.detail.currentGoods.itemPrice);

        // This is called last, so the view is measured with all text fields already set.
        BitmapUtils.measureAndLayout(this.parent.detail.mShareResView, this.parent.index, this.parent.count);
    }
}
