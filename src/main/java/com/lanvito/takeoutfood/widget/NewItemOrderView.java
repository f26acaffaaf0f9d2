package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ItemOrderView (a name and value row) under the name the set-meal list uses.
 */
public class NewItemOrderView extends ItemOrderView {

    public NewItemOrderView(Context context) {
        super(context);
    }

    public NewItemOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
