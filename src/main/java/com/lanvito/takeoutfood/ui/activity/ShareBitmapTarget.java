/*
 * Glide target that runs once the QR code bitmap has loaded. It inflates the share layout into the
 * activity's mShareResView and fills it with a background image, a circular restaurant logo, the
 * QR code, the names and the price block. Activity data is reached through the QrCodeCallback2
 * held in shareParams, which also supplies the width and height for the final measureAndLayout.
 * The view is inflated with no parent, so that measure-and-layout step is what gives it a size.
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

/**
 * 分享的控制器--》二维码Bitmap加载完成后，组装要分享的视图。
 */
class ShareBitmapTarget extends SimpleTarget<Bitmap> {
    //region 分享二维码的代码块
    final QrCodeCallback2 shareParams;

    ShareBitmapTarget(QrCodeCallback2 shareParams) {
        this.shareParams = shareParams;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // With a null root, attachToRoot has no effect, so the view is returned detached and
        // without parent layout params.
        shareParams.activity.mShareResView = LayoutInflater.from(shareParams.activity).inflate(R.layout.share_food_layout, null, true);
        ImageView img_bgView = shareParams.activity.mShareResView.findViewById(R.id.share_background_iv);
        // The first food image is used only when the list is present and non-empty. Otherwise an
        // empty-string load goes to BackgroundImageTarget2.
        if (shareParams.activity.foodData.images != null && !LocaleUtils.isEmptyList(shareParams.activity.foodData.images)) {
            Glide.with(shareParams.activity).load(shareParams.activity.foodData.images.get(0)).asBitmap().into(new BackgroundBlurTarget(this, img_bgView));
        } else {
            Glide.with(shareParams.activity).load("").asBitmap().into(new BackgroundImageTarget2(this, img_bgView));
        }

        ImageView ivLogo = shareParams.activity.mShareResView.findViewById(R.id.iv_share_logo);
        // A null or empty resLogo becomes "". The builder below uses logo_s_240 as both
        // placeholder and error image.
        String logo = "";
        if (!TextUtils.isEmpty(shareParams.activity.resLogo)) {
            logo = shareParams.activity.resLogo;

        }

        DrawableRequestBuilder builder = Glide.with(shareParams.activity).load(logo);
        builder.error(R.mipmap.logo_s_240);
        builder.centerCrop();
        builder.placeholder(R.mipmap.logo_s_240);
        builder.transform(new BitmapTransformation[]{new RestIconCircleTransform(shareParams.activity)});
        builder.into(ivLogo);

        // resource is the QR bitmap whose loading triggered this callback.
        ImageView mIvQrCode = shareParams.activity.mShareResView.findViewById(R.id.iv_share_qrcode);
        mIvQrCode.setImageBitmap(resource);

        TextView tvTitle = shareParams.activity.mShareResView.findViewById(R.id.tv_share_title);
        tvTitle.setText(shareParams.activity.foodData.nameCn);

        TextView tvSub = shareParams.activity.mShareResView.findViewById(R.id.tv_share_sub_title);
        tvSub.setText(shareParams.activity.foodData.nameEn);

        TextView tvOfficeName = shareParams.activity.mShareResView.findViewById(R.id.tv_share_office);
        tvOfficeName.setText(shareParams.activity.resName);

        //region价格区域
        TextView tvPrice = shareParams.activity.mShareResView.findViewById(R.id.tv_share_price);
        TextView tvPromotion = shareParams.activity.mShareResView.findViewById(R.id.tv_share_promotion);
        TextView tvOriginPrice = shareParams.activity.mShareResView.findViewById(R.id.tv_share_origin_price);
        // isPromotion 0 shows the original price with a ¥ prefix, formatted by formatDecimal. Any
        // other value hides it with INVISIBLE, which keeps its space so the row does not shift.
        if (shareParams.activity.foodData.isPromotion == 0) {
            // setFlags replaces the paint flags rather than adding to them, so only anti-alias and
            // strike-through remain.
            tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线并加清晰
            tvOriginPrice.setText("¥" + TextHelper.formatDecimal(shareParams.activity.foodData.originalPrice));
            tvOriginPrice.setVisibility(View.VISIBLE);
        } else {
            tvOriginPrice.setVisibility(View.INVISIBLE);
        }
        // The discount label is shown only when it is non-empty. Otherwise it is made INVISIBLE
        // and keeps its space.
        if (!TextUtils.isEmpty(shareParams.activity.foodData.discount)) {
            tvPromotion.setText(shareParams.activity.foodData.discount);
            tvPromotion.setVisibility(View.VISIBLE);
        } else {
            tvPromotion.setVisibility(View.INVISIBLE);
        }
        // itemPrice is shown in its plain string form, without formatDecimal or a currency sign.
        // After this, measureAndLayout sizes the detached view to shareParams.width and height.
        tvPrice.setText(shareParams.activity.foodData.itemPrice + "");
        //endregion
        BitmapUtils.measureAndLayout(shareParams.activity.mShareResView, shareParams.width, shareParams.height);

    }

//endregion


}
