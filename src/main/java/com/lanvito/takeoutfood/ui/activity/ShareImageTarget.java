/*
 * Builds the off-screen share card for ShopDetailActivity once the QR bitmap arrives. It inflates
 * the share layout into the activity's mShareResView field and loads the background image and the
 * round restaurant logo. It then fills in the QR code, names and prices, and finally measures and
 * lays the view out to the size held by QrCodeCallback.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.internal.RestIconCircleTransform;

class ShareImageTarget extends SimpleTarget<Bitmap> {
    final QrCodeCallback parent;

    ShareImageTarget(QrCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // A new view is inflated on every call and replaces the one stored on the activity.
        this.parent.activity.mShareResView = LayoutInflater.from(this.parent.activity).inflate(R.layout.layout_share_menu_2, null, true);
        ImageView bgView = (ImageView) this.parent.activity.mShareResView.findViewById(R.id.share_bg_iv);
        // With no food images an empty URL goes to BlurBackgroundTarget; otherwise only the first
        // image goes to BackgroundImageTarget.
        if (this.parent.activity.foodData.images == null || LocaleUtils.isEmptyList(this.parent.activity.foodData.images)) {
            Glide.with(this.parent.activity).load("").asBitmap().into(new BlurBackgroundTarget(this, bgView));
        } else {
            Glide.with(this.parent.activity).load(this.parent.activity.foodData.images.get(0)).asBitmap().into(new BackgroundImageTarget(this, bgView));
        }
        ImageView resLogoView = (ImageView) this.parent.activity.mShareResView.findViewById(R.id.share_res_log);
        // A missing logo becomes an empty string, and the same default photo serves as both
        // placeholder and error image.
        String url = !TextUtils.isEmpty(this.parent.activity.resLogo) ? this.parent.activity.resLogo : "";
        DrawableRequestBuilder logoRequest = Glide.with(this.parent.activity).load(url);
        logoRequest.error(R.drawable.shache_photo);
        logoRequest.centerCrop();
        logoRequest.placeholder(R.drawable.shache_photo);
        // The logo is cropped to the centre and then made round by RestIconCircleTransform.
        logoRequest.transform(new BitmapTransformation[]{new RestIconCircleTransform(this.parent.activity)});
        logoRequest.into(resLogoView);
        ((ImageView) this.parent.activity.mShareResView.findViewById(R.id.share_qr_code)).setImageBitmap(resource);
        ((TextView) this.parent.activity.mShareResView.findViewById(R.id.share_food_title_cn)).setText(this.parent.activity.foodData.nameCn);
        ((TextView) this.parent.activity.mShareResView.findViewById(R.id.share_food_title_en)).setText(this.parent.activity.foodData.nameEn);
        ((TextView) this.parent.activity.mShareResView.findViewById(R.id.share_res_name)).setText(this.parent.activity.resName);
        TextView mMenuPriceTv = (TextView) this.parent.activity.mShareResView.findViewById(R.id.share_price_tv);
        TextView shareDiscontTv = (TextView) this.parent.activity.mShareResView.findViewById(R.id.share_discount_tv);
        TextView mMenuOldPriceTv = (TextView) this.parent.activity.mShareResView.findViewById(R.id.share_old_price_tv);
        // The struck-through original price is shown only when isPromotion is 0.
        if (this.parent.activity.foodData.isPromotion == 0) {
            // setFlags replaces any other paint flags.
            mMenuOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mMenuOldPriceTv.setText("¥" + TextHelper.formatDecimal(this.parent.activity.foodData.originalPrice));
            mMenuOldPriceTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the layout space, so the other fields do not shift.
            mMenuOldPriceTv.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(this.parent.activity.foodData.discount)) {
            shareDiscontTv.setText(this.parent.activity.foodData.discount);
            shareDiscontTv.setVisibility(View.VISIBLE);
        } else {
            shareDiscontTv.setVisibility(View.INVISIBLE);
        }
        // The current price is written as its raw value, without the yuan sign or formatDecimal
        // used for the old price.
        mMenuPriceTv.setText("" + this.parent.activity.foodData.itemPrice);
        // The view was inflated without a parent and is never attached to a window, so it has to
        // be measured and laid out explicitly before it can be drawn.
        BitmapUtils.measureAndLayout(this.parent.activity.mShareResView, this.parent.width, this.parent.height);
    }
}
