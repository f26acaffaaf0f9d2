/*
 * A Tencent smtt SDK WebView that returns false from dispatchTouchEvent without calling super. The
 * page therefore never receives touches, and each event is reported to the parent as unconsumed.
 * onTouchEvent only delegates.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

public class QWebView extends WebView {
    public QWebView(Context context) {
        super(context);
    }

    public QWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public QWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
