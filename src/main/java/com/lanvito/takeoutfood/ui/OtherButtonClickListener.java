/*
 * Handles a click on one option row: it reports the row's index to the Builder's listener, if one
 * is set, and then dismisses the Builder's dialog.
 */
package com.lanvito.takeoutfood.ui;

import android.view.View;

class OtherButtonClickListener implements View.OnClickListener{
    final CustomDialog.Builder builder;
    final int index;

    OtherButtonClickListener(CustomDialog.Builder builder, int index){
        this.builder = builder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismissal, so it sees the dialog still open.
        if (builder.otherButtonListener != null)
            builder.otherButtonListener.onOtherButtonClick(index);
        if(builder.dialog != null)
            builder.dialog.dismiss();
    }
}
