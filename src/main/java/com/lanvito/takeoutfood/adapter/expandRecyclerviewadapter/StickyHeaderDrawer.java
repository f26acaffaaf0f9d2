/*
 * Draws a header view onto a RecyclerView's canvas, translated by the given offset. When the
 * layout manager clips to padding, drawing is first clipped to the padded area, also trimmed by
 * the header's right margin in vertical lists or its bottom margin in horizontal ones. Saving and
 * restoring the canvas around each draw keeps the clip and translation from affecting later
 * drawing.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDrawer {
    private final OrientationProvider orientationProvider;

    private final ViewBoundsHelper rectHelper;

    private final Rect clipBounds = new Rect();

    public StickyHeaderDrawer(OrientationProvider orientationProvider) {
        this(orientationProvider, new ViewBoundsHelper());
    }

    private StickyHeaderDrawer(OrientationProvider orientationProvider, ViewBoundsHelper rectHelper) {
        this.orientationProvider = orientationProvider;
        this.rectHelper = rectHelper;
    }

    public void drawHeader(RecyclerView parent, Canvas c, View header, Rect offset) {
        c.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            computeClipBounds(clipBounds, parent, header);
            c.clipRect(clipBounds);
        }
        c.translate(offset.left, offset.top);
        header.draw(c);
        c.restore();
    }


    private void computeClipBounds(Rect outBounds, RecyclerView parent, View header) {
        // outBounds is first filled with the header's margins; only its right (vertical) or bottom
        // (horizontal) value is read before set overwrites it.
        rectHelper.getMargins(outBounds, header);
        if (orientationProvider.getOrientation2(parent) == LinearLayoutManager.VERTICAL) {
            outBounds.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - outBounds.right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            outBounds.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom() - outBounds.bottom);
        }
    }
}
