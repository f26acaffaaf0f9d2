/*
 * Shows and hides the soft keyboard through InputMethodManager and tells whether it is open from
 * the window's visible frame. showKeyboard hides an active keyboard first, makes the EditText
 * focusable and focused, then schedules ShowKeyboardTask on a new Timer to run 300 ms later. The
 * Activity-based hide methods cast their Context to Activity, so they need an Activity.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;

public class KeyboardUtils {
    public static void showKeyboard(Context context, EditText editText) {
        if (editText != null) {
            // isKeyboardActive asks InputMethodManager.isActive() with no view, which reports
            // whether any view is active with the input method, not only this EditText.
            if (isKeyboardActive(editText)) {
                hideKeyboardFromActivity(context);
            }

            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            (new Timer()).schedule(new ShowKeyboardTask(context, editText), 300L);
        }

    }

    /**
     * Treats the keyboard as shown when the root view's bottom is more than 100 dp below the
     * visible frame's bottom: at density 3 the threshold is 300 px, so a bottom of 2200 with a
     * visible bottom of 1400 gives 800 and returns true.
     */
    public static boolean isKeyboardShown(View rootView) {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        float heightDiff = rootView.getBottom() - visibleFrame.bottom;
        return heightDiff > 100.0F * metrics.density;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isKeyboardActive(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService("input_method");
        return inputManager.isActive();
    }

    public static void hideKeyboardFromActivity(Context context) {
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService("input_method");
        // Hides only when a focused view with a window token exists; with no focus nothing is
        // hidden, and a non-Activity context fails at the cast.
        if (inputManager.isActive() && ((Activity)context).getCurrentFocus() != null && ((Activity)context).getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), 0);
        }

    }

    /** Hides the soft keyboard of the activity's window. */
    public static void hideKeyboard(Activity activity) {
        hideKeyboardFromActivity(activity);
    }
}
