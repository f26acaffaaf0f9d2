/*
 * Fills the restaurant share view once the QR bitmap arrives. It sets the bitmap, the branch name
 * in Chinese or English by the current locale, the cuisine in both languages, and both addresses.
 * It then measures and lays out mShareResView with the holder's offsets.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;

class ShareImageTarget2 extends SimpleTarget<Bitmap> {

    final ShareQrCodeCallback holder;

    ShareImageTarget2(ShareQrCodeCallback shareQrCodeCallback) {
        holder = shareQrCodeCallback;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        holder.imageView.setImageBitmap(resource);
        // Text views are looked up in the activity's mShareResView, while the QR bitmap goes into
        // the holder's own imageView.
        TextView tvBranchName = (TextView) holder.activity.mShareResView.findViewById(R.id.tv_restaurant_name);
        if (LocaleUtils.isChineseLanguage()) {
            tvBranchName.setText(holder.restaurant.branchCn);
        } else {
            tvBranchName.setText(holder.restaurant.branchEn);
        }
        TextView tvCusineInfo = (TextView) holder.activity.mShareResView.findViewById(R.id.tv_restaurant_type);
        // Cuisine always shows both names joined by a space, Chinese first, unlike the branch
        // name, which follows the locale.
        tvCusineInfo.setText(holder.restaurant.cuisineCn + " " + holder.restaurant.cuisineEn);
        TextView tvAddress = (TextView) holder.activity.mShareResView.findViewById(R.id.tv_address_name);
        tvAddress.setText(holder.restaurant.addressCn);
        TextView tvAddressEn = (TextView) holder.activity.mShareResView.findViewById(R.id.tv_address_name_en);
        tvAddressEn.setText(holder.restaurant.addressEn);
        // Layout runs last so the view is sized after every text is set; measuring earlier would
        // miss the new text.
        BitmapUtils.measureAndLayout(holder.activity.mShareResView, holder.offsetX, holder.offsetY);
    }
}
