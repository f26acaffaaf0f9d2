package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reads a header view's margins into a Rect, so the sticky header decorations can leave room for
 * them. A view without margin layout params has no margins.
 */
public class ViewBoundsHelper {

    /** Puts the view's left, top, right and bottom margins into margins. */
    public void getMargins(Rect margins, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
            margins.set(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }

    /** The insets that go around the header: its margins. */
    public void calculateInsets(Rect insets, View header) {
        getMargins(insets, header);
    }
}
