/*
 * Runnable that hides the soft keyboard for the activity's window.
 */
package com.lanvito.takeoutfood.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTask implements Runnable{
    final LanvitoWebViewActivity activity;

    HideKeyboardTask(LanvitoWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token so the keyboard closes whichever view has focus.
            // It is skipped if the input method service is unavailable.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
