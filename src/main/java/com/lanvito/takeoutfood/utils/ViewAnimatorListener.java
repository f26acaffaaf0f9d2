/*
 * ViewPropertyAnimator listener that forwards start and end to a ViewAnimUtils callback. When the
 * callback returns false, it turns the view's drawing cache on at start and off at end. Cancel is
 * ignored.
 */
package com.lanvito.takeoutfood.utils;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

class ViewAnimatorListener implements ViewPropertyAnimatorListener {

    final ViewAnimUtils.ViewAnimationCallback listener;

    ViewAnimatorListener(ViewAnimUtils.ViewAnimationCallback l) {
        listener = l;
    }

    @Override
    public void onAnimationCancel(View v) {
    }

    @Override
    public void onAnimationEnd(View v) {
        // A true return from the callback skips the drawing-cache change.
        if (!listener.onAnimationEnd(v))
            v.setDrawingCacheEnabled(false);
    }

    @Override
    public void onAnimationStart(View v) {
        if (!listener.onAnimationStart(v))
            v.setDrawingCacheEnabled(true);
    }

}
