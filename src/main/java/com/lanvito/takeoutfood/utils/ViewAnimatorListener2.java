/*
 * Applies fadeOut's default states. Unless the callback returns true, the drawing cache is
 * switched on at start, and on end the view is hidden and its drawing cache switched off.
 */
package com.lanvito.takeoutfood.utils;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

class ViewAnimatorListener2 implements ViewPropertyAnimatorListener {
    final ViewAnimUtils.ViewAnimationCallback listener;

    ViewAnimatorListener2(ViewAnimUtils.ViewAnimationCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        if (this.listener == null || !this.listener.onAnimationEnd(view)) {
            view.setVisibility(View.GONE);
            view.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void onAnimationStart(View view) {
        if (this.listener == null || !this.listener.onAnimationStart(view)) {
            view.setDrawingCacheEnabled(true);
        }
    }
}
