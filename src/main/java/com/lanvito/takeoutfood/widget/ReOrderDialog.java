package com.lanvito.takeoutfood.widget;

import android.content.Context;

/**
 * The online order's "order again" dialog: an OrderBaseDialog with the kind of re-order it offers
 * (type) and whether the back key closes it (cancelable).
 */
public class ReOrderDialog extends OrderBaseDialog {

    private final int type;

    public ReOrderDialog(Context context, int type, boolean cancelable, int layoutRes) {
        super(context, layoutRes);
        this.type = type;
        setCancelable(cancelable);
    }

    public int getType() {
        return type;
    }
}
