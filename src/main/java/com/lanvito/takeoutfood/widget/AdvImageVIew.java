package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An advertisement image that carries the item it opens when tapped (a launch banner or a restaurant).
 */
public class AdvImageVIew extends AppCompatImageView {

    private Object item;

    public AdvImageVIew(Context context) {
        super(context);
    }

    public AdvImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickItem(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }
}
