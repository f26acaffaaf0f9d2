/*
 * Supplies inline images for Html text in an address row: one matched source string becomes a
 * drawable rendered from the address tag text, and any other source yields no image.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

class AddressImageGetter implements Html.ImageGetter {
    final OrderSelectAddressAdapter.UseAddressItem item;
    final Address address;

    AddressImageGetter(OrderSelectAddressAdapter.UseAddressItem item, Address address) {
        this.item = item;
        this.address = address;
    }

    @Override
    public Drawable getDrawable(String s) {
        Log.d("source", s);
        if (s.equals("‘strawberry’")) {
            // In a Chinese locale the tag text is used as stored; other locales pass it through
            // TextHelper.capitalize first.
            String tagString = LocaleUtils.isChineseLanguage() ? address.tagString : TextHelper.capitalize(address.tagString);
            Drawable bg = item.outer.renderTextDrawable(tagString);
            // Html places the drawable by its bounds, so they are set to the intrinsic size; with
            // zero bounds it would take no space.
            bg.setBounds(0, 0, bg.getIntrinsicWidth(), bg.getIntrinsicHeight());
            return bg;
        }
        return null;
    }
}
