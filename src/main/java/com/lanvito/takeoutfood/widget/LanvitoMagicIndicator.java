package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The app's tab indicator bar: the MagicIndicator under the name the layouts use.
 */
public class LanvitoMagicIndicator extends MagicIndicator {

    public LanvitoMagicIndicator(Context context) {
        super(context);
    }

    public LanvitoMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
