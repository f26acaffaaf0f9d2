/*
 * Draws a column of index letters spaced evenly down the view, above a bottom gap kept for the
 * navigation bar, and maps each touch to the letter under the finger. A new letter is reported
 * once. The current index is remembered until the finger lifts or the gesture is cancelled; then
 * it resets and the overlay is hidden. Drawing and touch handling both use itemHeight, so they
 * agree on where each letter sits.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter index beside a long list: touching or sliding over a letter tells the listener the
 * letter and its place, and shows it in the overlay text view while the finger is down.
 */
public class SideIndexBar extends View {

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    /**
     * Drawn top to bottom in this order; a letter's index in this list is the position passed to
     * the listener.
     */
    protected List<String> mIndexItems = new ArrayList<>(Arrays.asList("#", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index last reported, or -1 while no finger is down, so the first letter of every touch is
     * reported.
     */
    private int currentIndex = -1;
    private int navigationBarHeight;
    private TextView overlayTextView;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 11 sp: scaledDensity follows the user's font size setting.
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The bar leaves this much room at its bottom for the navigation bar. */
    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
        return this;
    }

    private float itemHeight() {
        int usable = getHeight() - navigationBarHeight;
        // Splits the usable height evenly among the letters. A navigation gap taller than the view
        // gives 0, and so does an empty list. E.g. 540 px tall, no gap, 27 letters: 20 px each.
        return mIndexItems.isEmpty() ? 0 : (float) Math.max(usable, 0) / mIndexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < mIndexItems.size(); i++) {
            // Centers the text in its slot. Ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline down by half the glyph height. E.g. slot 2 at 20 px is
            // centered on 50.
            float baseline = itemHeight * i + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mIndexItems.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // The cast truncates toward zero. At 20 px, y 45 gives 2 ("B"), and a finger less
                // than one slot above the top still gives 0. Further above gives a negative index,
                // which is ignored.
                int index = itemHeight <= 0 ? -1 : (int) (event.getY() / itemHeight);
                // Below the last letter, in the navigation gap, the index is out of range and
                // ignored; moving within one letter's slot reports nothing new.
                if (index >= 0 && index < mIndexItems.size() && index != currentIndex) {
                    currentIndex = index;
                    String text = mIndexItems.get(index);
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(text);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(text, index);
                    }
                }
                // Consuming DOWN is what makes the view receive the following MOVE and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that touching the same letter on the next gesture reports it again.
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
