/*
 * Shrinks an activity's content view while the soft keyboard covers part of the screen. attach
 * builds a helper that reads the status bar height, takes the first child of the
 * android.R.id.content FrameLayout and its layout params, and registers a KeyboardLayoutListener
 * on that child's global layouts. On each pass the listener reads getVisibleHeight, compares it
 * with lastVisibleHeight and calls setContentHeight, which changes the child's height and requests
 * layout only when the value differs.
 */
package com.lanvito.takeoutfood.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardHeightHelper {
    int statusBarHeight =0;
    int lastVisibleHeight = 0;

    private View contentChild;
    private FrameLayout.LayoutParams contentParams;

    private int savedHeight = 0;
    private KeyboardHeightHelper(Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);

        FrameLayout layout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = layout.getChildAt(0);
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this,layout,activity));
    }

    /**
     * No reference is kept here; the helper stays alive through the listener that the constructor
     * registers on the view tree.
     */
    public static void attach(Activity activity) {
        new KeyboardHeightHelper(activity);
    }

    private static int getStatusBarHeight(Activity activity) {
        return getDimenByName(activity, "status_bar_height");
    }

    final int getVisibleHeight() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        //获取当前界面可视部分
        return r.bottom - r.top;
    }

    void setContentHeight(int height) {
        if (contentParams.height != height) {
            contentParams.height = height;
            contentChild.requestLayout();
        }
    }

    private static int getDimenByName(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }
}
