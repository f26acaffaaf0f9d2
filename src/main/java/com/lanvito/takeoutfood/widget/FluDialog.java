/*
 * Makes the dialog's window fill the screen once the dialog is created, using the theme passed to
 * the constructor.
 */
package com.lanvito.takeoutfood.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that fills the whole screen (the image share page).
 */
public class FluDialog extends Dialog {

    public FluDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Set after super.onCreate; if getWindow returns null, the resize is skipped.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
