/*
 * NestedScrollView that, while scrolled to the top, turns a downward drag into scaling of the view
 * given to setZoomView. The view is scaled from its top edge. On lift or cancel the view animates
 * back to its normal size. Without a zoom view, touches go straight to NestedScrollView.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose top view (the zoom view, e.g. the dish banner) grows while the user
 * pulls down at the top, and springs back on release.
 */
public class MyScaleNestScroview extends NestedScrollView {

    private static final float MAX_SCALE = 1.5f;
    private View zoomView;
    /**
     * The Y of the first move seen at the top during the current drag; -1 means none has been seen
     * yet.
     */
    private float startY = -1;

    public MyScaleNestScroview(Context context) {
        super(context);
    }

    public MyScaleNestScroview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        // The start comes from the first move at scroll 0, not from the down
                        // event, so a drag that scrolls back to the top zooms from that point.
                        if (startY < 0) {
                            startY = ev.getY();
                        }
                        float distance = ev.getY() - startY;
                        if (distance > 0 && zoomView.getHeight() > 0) {
                            // Half the pulled distance, relative to the view's height, is added to
                            // 1 and capped at 1.5; a 200 px pull on a 400 px view gives 1.25.
                            float scale = Math.min(MAX_SCALE, 1f + distance / 2f / zoomView.getHeight());
                            zoomView.setPivotY(0);
                            zoomView.setScaleX(scale);
                            zoomView.setScaleY(scale);
                            // Consuming the move stops the scroll view from scrolling while it
                            // zooms.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    // The 200 ms spring-back runs only if the view is still scaled.
                    if (zoomView.getScaleY() != 1f) {
                        zoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
