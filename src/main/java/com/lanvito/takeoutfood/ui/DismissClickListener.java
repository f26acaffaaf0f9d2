/*
 * Handles title clicks by dismissing the dialog stored in the Builder; it does nothing if create()
 * has not set that dialog yet.
 */
package com.lanvito.takeoutfood.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final CustomDialog.Builder builder;

    DismissClickListener(CustomDialog.Builder builder){
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if(builder.dialog != null)
            builder.dialog.dismiss();
    }
}
