/*
 * Dialog button handler that first tells the optional PublicDialog listener its right button was
 * pressed, then opens this app's system settings page.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final PublicDialog.OnButtonClickListener listener;
    final Context context;

    ConfirmClickListener(PublicDialog.OnButtonClickListener listener,Context context){
        this.listener=listener;
        this.context=context;
    }
    @Override public void onClick(DialogInterface dialogInterface, int i) {
        // The listener may be null; the settings page still opens in that case.
        if(listener!=null){
            listener.onRightClick();
        }
        AppUtils.openAppSettings(context);
    }
}
