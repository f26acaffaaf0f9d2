/*
 * Opens the share popup of PmsShowCaseActivity and passes it the view that was clicked.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class PmsClickListener implements View.OnClickListener {
    final PmsShowCaseActivity activity;
    PmsClickListener(PmsShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSharePopup(v);
    }
}
