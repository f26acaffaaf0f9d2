/*
 * Click handler whose only action is to dismiss the dialog that was passed in when it was built.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final AboutLanvitoDebugClickListener owner;
    final Dialog dialog;


    DismissClickListener(AboutLanvitoDebugClickListener spy,
                         Dialog dialog)
    {
        owner = spy;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
