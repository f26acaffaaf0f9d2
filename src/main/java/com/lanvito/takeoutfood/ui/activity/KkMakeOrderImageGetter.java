/*
 * Supplies inline images for Html parsing in KkMakeOrder: one image source name becomes an address
 * tag drawable, and every other source gets null.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

class KkMakeOrderImageGetter implements Html.ImageGetter {
    final KkMakeOrder order;

    KkMakeOrderImageGetter(KkMakeOrder order) {
        this.order = order;
    }

    @Override
    public Drawable getDrawable(String s) {
        Log.d("source", s);
        // Only this exact source yields a drawable. The tag text is capitalised unless the app
        // language is Chinese, and the bounds are set to the intrinsic size so the span can be
        // measured.
        if (s.equals("‘strawberry’")) {
            String tagName = LocaleUtils.isChineseLanguage() ? order.mAddress.tagString : TextHelper.capitalize(order.mAddress.tagString);
            Drawable drawable = order.getAddressTag(tagName);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
        return null;
    }
}
