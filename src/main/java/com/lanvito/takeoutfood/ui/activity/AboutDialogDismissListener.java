/*
 * Click handler that dismisses the given dialog and then resets the activity's clickTime field to
 * 0, so the next click on the activity starts from zero.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Dialog;
import android.view.View;

class AboutDialogDismissListener implements View.OnClickListener
{
    final AboutLanvitoActvity activity;
    final Dialog dialog;

    AboutDialogDismissListener(AboutLanvitoActvity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        activity.clickTime = 0;
    }
}
