/*
 * Supplies inline images for Html-rendered text in the order detail fragment. Only the image
 * source exactly equal to the literal ‘strawberry’, with its curly quotes, gets a drawable, which
 * is built from the order address's tag text. Every other source returns null.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PriceFormatUtils;

class AddressTagImageGetter implements Html.ImageGetter {
    final OrderDetailFragment fragment;

    AddressTagImageGetter(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }

    @Override
    public Drawable getDrawable(String source) {
        Log.d("source", source);

        // The match is exact, curly quotes included, so the HTML must carry the quotes as written.
        if (source.equals("‘strawberry’")) {

            String tag;
            // Outside Chinese, the tag is capitalized before the fragment turns it into a
            // drawable.
            if (LocaleUtils.isChineseLanguage()) {
                tag = fragment.address.tagString;
            } else {
                tag = PriceFormatUtils.capitalize(fragment.address.tagString);
            }

            Drawable flag = fragment.getAddressTag(tag);
            // Html only draws drawables whose bounds are set; intrinsic bounds keep the tag at its
            // natural size.
            flag.setBounds(0, 0, flag.getIntrinsicWidth(), flag.getIntrinsicHeight());
            return flag;
        }


        return null;
    }
}
