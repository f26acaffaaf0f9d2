package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar behaviour of the online shop pages (the callers set its drag callback); the collapsing
 * header shows or hides as the content scrolls.
 */
public class CollectImagetShowOrHidenBehavior extends AppBarLayout.Behavior {

    public CollectImagetShowOrHidenBehavior() {
        super();
    }

    public CollectImagetShowOrHidenBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
