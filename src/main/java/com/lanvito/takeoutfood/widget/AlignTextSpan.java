package com.lanvito.takeoutfood.widget;

import android.graphics.drawable.Drawable;

/**
 * An image in a line of text, centred on the text line (MyImageSpan's drawing); the vertical
 * alignment the callers give is kept for ImageSpan's own measures only.
 */
public class AlignTextSpan extends MyImageSpan {

    private final int alignment;

    public AlignTextSpan(Drawable drawable, int verticalAlignment) {
        super(drawable);
        this.alignment = verticalAlignment;
    }

    @Override
    public int getVerticalAlignment() {
        return alignment;
    }
}
