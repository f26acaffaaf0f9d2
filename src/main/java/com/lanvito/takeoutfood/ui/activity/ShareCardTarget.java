/*
 * Builds the package share card once the QR code bitmap has loaded. It inflates the card layout
 * into the activity's mShareResView, starts loading the package picture as the background and the
 * store logo as a round icon, and puts the QR bitmap in place. It then fills in the names, branch,
 * prices and discount from the activity's data. Finally, it measures and lays out the card at the
 * holder's width and height.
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.internal.RestIconCircleTransform;

class ShareCardTarget extends SimpleTarget<Bitmap> {

    final QrCodeCallback3 holder;

    ShareCardTarget(QrCodeCallback3 qrCodeCallback3) {
        this.holder = qrCodeCallback3;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // The layout is inflated with no parent, so the view is not attached anywhere, and its
        // size is set only by the measureAndLayout call at the end.
        holder.activity.mShareResView = LayoutInflater.from(holder.activity).
                inflate(R.layout.package_card_share, null, true);

        ImageView bg = holder.activity.mShareResView.findViewById(R.id.bg);
        // The background and logo loads are asynchronous, so they can finish after the card has
        // been laid out below.
        Glide.with(holder.activity).load(holder.activity.data.picture).asBitmap().
                into(new ShareBackgroundTarget(this, bg));

        ImageView icon = holder.activity.mShareResView.findViewById(R.id.imgDisplay);
        // The logo is taken from the activity's restaurant if there is one, otherwise from the
        // first store in applyToStores; with neither, it stays empty.
        String logo = "";
        if (holder.activity.restaurant != null) {
            logo = holder.activity.restaurant.logo;
        } else if (!LocaleUtils.isEmptyList(holder.activity.data.applyToStores)) {
            logo = holder.activity.data.applyToStores.get(0).logo;
        }
        Glide.with(holder.activity).load(logo).error(
                R.drawable.ic_rect_default).centerCrop().placeholder(R.drawable.ic_rect_default).transform(new
                RestIconCircleTransform
                (holder.activity)).into(icon);

        ImageView code = holder.activity.mShareResView.findViewById(R.id.imgQrCode);
        code.setImageBitmap(resource);

        TextView chinese = holder.activity.mShareResView.findViewById(R.id.tvChineseName);
        chinese.setText(holder.activity.data.nameCn);

        TextView english = holder.activity.mShareResView.findViewById(R.id.tvEnglishName);
        english.setText(holder.activity.data.nameEn);

        TextView brand = holder.activity.mShareResView.findViewById(R.id.tvBrand);
        // This uses the same fallback order as the logo. When a restaurant is set, the branch name
        // follows the app language.
        if (holder.activity.restaurant != null) {
            if (LocaleUtils.isChineseLanguage()) {
                brand.setText(holder.activity.restaurant.branchCn);
            } else {
                brand.setText(holder.activity.restaurant.branchEn);
            }
        } else if (!LocaleUtils.isEmptyList(holder.activity.data.applyToStores)) {
            brand.setText(holder.activity.data.applyToStores.get(0).rest);
        }
        TextView price = holder.activity.mShareResView.findViewById(R.id.tvPrice);
        TextView discount = holder.activity.mShareResView.findViewById(R.id.tvDiscountRate);
        TextView original = holder.activity.mShareResView.findViewById(R.id.tvOriginal);
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through.
        original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        original.setText("¥" + TextHelper.formatDecimal(holder.activity.data.originalPrice));

        // The discount label is hidden when there is no discount text.
        if (!TextUtils.isEmpty(holder.activity.data.discount)) {
            discount.setText(holder.activity.data.discount);
            discount.setVisibility(View.VISIBLE);
        } else {
            discount.setVisibility(View.GONE);
        }
        price.setText(TextHelper.formatDecimal(holder.activity.data.price));
        BitmapUtils.measureAndLayout(holder.activity.mShareResView, holder.width, holder.height);
    }
}
