/*
 * Html image getter that matches the same exact ‘strawberry’ source as the address getter but
 * returns the fixed price_bg drawable, with its bounds set to its intrinsic size. Unmatched
 * sources get null, so no custom image is supplied.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.lanvito.takeoutfood.R;

class OldOrderImageGetter implements Html.ImageGetter {
    final OldOrderDetailActivity activity;

    OldOrderImageGetter(OldOrderDetailActivity oldOrderDetailActivity) {
        super();
        activity = oldOrderDetailActivity;
    }

    @Override
    public Drawable getDrawable(String source) {
        Log.d("source", source);
        if (source.equals("‘strawberry’")) {
            Drawable d = activity.getResources().getDrawable(R.drawable.price_bg);
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            d.setBounds(0, 0, w, h);
            return d;
        }
        return null;
    }
}
