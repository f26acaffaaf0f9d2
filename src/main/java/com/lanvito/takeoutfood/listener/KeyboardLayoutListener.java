/*
 * Recomputes the content height on each global layout pass by comparing the frame's height with
 * the window's visible display height.
 */
package com.lanvito.takeoutfood.listener;

import android.app.Activity;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyboardHeightHelper owner;
    final FrameLayout layout;
    final Activity activity;
    KeyboardLayoutListener(KeyboardHeightHelper owner, FrameLayout layout, Activity activity) {
        this.owner =owner;
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        layout.getRootView().getHeight();
        int frameLayoutHeight = layout.getHeight();

        int visibleHeight = owner.getVisibleHeight();
        // Skips passes where the visible height is unchanged, so the layout requested by
        // setContentHeight does not redo the work.
        if (visibleHeight == owner.lastVisibleHeight) {
            return;
        }
        owner.lastVisibleHeight = visibleHeight;

        int heightDifference = frameLayoutHeight - visibleHeight;
        // In multi-window mode any positive gap shrinks the content, and -1, which is
        // MATCH_PARENT, restores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()){
            if (heightDifference > 0) {
                owner.setContentHeight(frameLayoutHeight - heightDifference);
            } else {
                owner.setContentHeight(-1);
            }
        }else if (heightDifference > (frameLayoutHeight / 4)) {
            //键盘展开
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Adds the status bar height back; e.g. frame 1920 and visible 1100 give a
                // difference of 820, which exceeds 480, so the height becomes 1100 plus the status
                // bar.
                owner.setContentHeight(frameLayoutHeight - heightDifference + owner.statusBarHeight);
            } else {
                owner.setContentHeight(frameLayoutHeight - heightDifference);
            }
        }
        else {
            //键盘关闭，恢复原高度
            owner.setContentHeight(-1);
        }
    }
}
