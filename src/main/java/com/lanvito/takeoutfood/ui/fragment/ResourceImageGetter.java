/*
 * Supplies the rider image for Html-rendered text in the order detail fragment. Only a source
 * exactly equal to ‘strawberry’, curly quotes included, returns img_rider; every other source
 * returns null.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.lanvito.takeoutfood.R;

class ResourceImageGetter implements Html.ImageGetter {
    final OrderDetailFragment fragment;

    ResourceImageGetter(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }

    @Override
    public Drawable getDrawable(String source) {

        Log.d("source", source);


        if (source.equals("‘strawberry’")) {
            Drawable flag = fragment.getResources().getDrawable(R.drawable.img_rider);
            // Html draws a drawable only within its bounds; intrinsic bounds keep the rider image
            // at its natural size.
            flag.setBounds(0, 0, flag.getIntrinsicWidth(), flag.getIntrinsicHeight());
            return flag;
        }
        return null;

    }
}
