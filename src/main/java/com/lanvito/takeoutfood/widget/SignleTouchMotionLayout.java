/*
 * Drops every touch event that involves more than one finger instead of dispatching it, so the
 * layout's motion follows a single finger.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * A MotionLayout that follows one finger only: a second pointer is ignored.
 */
public class SignleTouchMotionLayout extends MotionLayout {

    public SignleTouchMotionLayout(Context context) {
        super(context);
    }

    public SignleTouchMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event without dispatching it, e.g. a second finger's
        // POINTER_DOWN, or a MOVE while two fingers are down.
        if (ev.getPointerCount() > 1 || ev.getActionIndex() > 0) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
