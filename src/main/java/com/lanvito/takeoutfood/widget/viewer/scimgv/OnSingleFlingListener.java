/*
 * Callback for a fling gesture, given both motion events and both velocities, returning a boolean.
 */
package com.lanvito.takeoutfood.widget.viewer.scimgv;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    /**
     * 快速滑动
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
