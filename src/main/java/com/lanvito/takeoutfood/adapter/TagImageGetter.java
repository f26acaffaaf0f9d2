/*
 * Html image getter for an address row. It logs each requested source. For one recognised source
 * it draws the address's tagString as a drawable through the adapter's textToDrawable; every other
 * source gets null.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

class TagImageGetter implements Html.ImageGetter {
    final SelectAddressAdapter.UseAddressItem item;
    final Address address;

    TagImageGetter(SelectAddressAdapter.UseAddressItem item, Address address) {
        this.item = item;
        this.address = address;
    }

    @Override
    public Drawable getDrawable(String source) {
        Log.d("source", source);
        // Only this exact source string is matched. The tag is capitalised unless the language is
        // Chinese. The bounds are set to the drawable's intrinsic size so it takes up space in the
        // text.
        if (source.equals("‘strawberry’")) {
            String text = LocaleUtils.isChineseLanguage() ? address.tagString : TextHelper.capitalize(address.tagString);
            Drawable drawable = item.adapter.textToDrawable(text);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
        return null;
    }
}
