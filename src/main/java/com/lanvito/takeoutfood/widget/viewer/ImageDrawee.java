package com.lanvito.takeoutfood.widget.viewer;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One page of the ImageViewer: the large image, released again by recycle().
 */
public class ImageDrawee extends AppCompatImageView {

    public ImageDrawee(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void recycle() {
        setImageDrawable(null);
    }
}
