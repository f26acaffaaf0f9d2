/*
 * A TimerTask that forces the soft keyboard open for the given EditText when the timer fires.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final Context context;
    final EditText editText;

    ShowKeyboardTask(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    /**
     * A java.util.Timer runs this on its own background thread, not the UI thread.
     */
    @Override
    public void run() {
        ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
