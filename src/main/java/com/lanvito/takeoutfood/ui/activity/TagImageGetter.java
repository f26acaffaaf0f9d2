/*
 * Supplies inline HTML images for the order screen. It returns the address tag badge for one exact
 * source string and null, meaning no image, for any other source.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

class TagImageGetter implements Html.ImageGetter {
    final MakeOrderActivity activity;
    final Address address;
    TagImageGetter(MakeOrderActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public Drawable getDrawable(String source) {
        Log.d("source", source);
        if(source.equals("\u2018strawberry\u2019")){
            // The tag text is capitalized with TextHelper unless the app runs in Chinese, where it
            // is used as it is.
            String tagString = LocaleUtils.isChineseLanguage() ? address.tagString : TextHelper.capitalize(address.tagString);
            Drawable drawable = activity.getAddressTag(tagString);
            // Bounds are set to the intrinsic size so Html can lay out the image.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
        return null;
    }
}
