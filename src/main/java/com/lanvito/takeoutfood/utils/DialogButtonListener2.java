/*
 * Adapts a dialog button to PublicDialog's listener. Whichever button it is attached to, and
 * whatever `which` is, it calls onLeftClick, and a null listener is ignored.
 */
package com.lanvito.takeoutfood.utils;

import android.content.DialogInterface;

import com.lanvito.takeoutfood.widget.PublicDialog;

class DialogButtonListener2 implements DialogInterface.OnClickListener {
    final PublicDialog.OnButtonClickListener listener;

    DialogButtonListener2(PublicDialog.OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onLeftClick();
        }
    }
}
