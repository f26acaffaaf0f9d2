/* Replacement for MarqueeView (com.xj.marqueeview): only the members this app calls. */
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

/** Shows the adapter's items one at a time, sliding up to the next every few seconds. */
public class MarqueeView extends ViewFlipper {
    /**
     * Flips to the next child every 3000 ms, sliding the new one up from below in 500 ms.
     * setAdapter builds every item view at once, and startFlip starts only when there are two or
     * more items.
     */
    private MultiItemTypeAdapter<?> adapter;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(MultiItemTypeAdapter<?> adapter) {
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                addView(adapter.getView(this, i));
            }
        }
    }

    public void startFlip() {
        if (adapter != null && adapter.getItemCount() > 1) {
            startFlipping();
        }
    }

    public void stopFilp() {
        stopFlipping();
    }
}
