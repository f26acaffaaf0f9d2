/*
 * Html image getter for OldOrderDetailActivity. It turns an img whose source is exactly
 * ‘strawberry’, curly quotes included, into the address-tag drawable at its intrinsic size; any
 * other source yields null.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

class OldOrderAddressImageGetter implements Html.ImageGetter {
    final OldOrderDetailActivity activity;

    OldOrderAddressImageGetter(OldOrderDetailActivity oldorderdetailactivity) {
        super();
        activity = oldorderdetailactivity;
    }

    @Override
    public Drawable getDrawable(String source) {
        Log.d("source", source);
        if (source.equals("‘strawberry’")) {
            String addressTag;
            boolean isCN = LocaleUtils.isChineseLanguage();
            // Chinese locales show the tag text as stored; other locales capitalize it first.
            if (isCN) {
                addressTag = activity.address.tagString;
            } else {
                addressTag = TextHelper.capitalize(activity.address.tagString);
            }
            Drawable d = activity.getAddressTag(addressTag);
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            // Html draws an image using its bounds, so the bounds are set from 0,0 to the
            // intrinsic width and height to draw it at natural size.
            d.setBounds(0, 0, w, h);
            return d;
        }
        return null;
    }
}
