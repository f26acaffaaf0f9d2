/*
 * Draws over the list a copy of the section header that the top visible row belongs to, built from
 * the adapter's own view holder, and lets the next header push it up as it scrolls in. onDrawOver
 * runs each frame and records which header it drew and where its bottom edge is. The touch
 * listener set up in the constructor reads those two fields to tell a tap on the drawn copy from a
 * tap on the rows below it, and passes that tap to the adapter.
 */
package com.lanvito.takeoutfood.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the section at the top of a list pinned there (the gift list's strategy
 * headers). The adapter tells which rows are headers; a tap on the pinned header is passed to it.
 */
public class StickItemDec extends RecyclerView.ItemDecoration {

    /** Implemented by the list's adapter. */
    public interface StickHeaderInterface {
        boolean isStickHeader(int position);

        void clickStickHeaderView(int position);
    }

    private final RecyclerView recyclerView;
    /**
     * Reused across frames while the header's view type stays the same, and rebound each frame.
     */
    private RecyclerView.ViewHolder headerHolder;
    /**
     * Adapter position of the header drawn in the last frame, or NO_POSITION when none was drawn;
     * taps count only while it is set.
     */
    private int headerPosition = RecyclerView.NO_POSITION;
    /**
     * Bottom edge of the drawn header in list coordinates, including the top padding and the
     * push-up offset.
     */
    private int headerBottom;

    public StickItemDec(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private final int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            private float downX;
            private float downY;
            private boolean tapInHeader;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                    // A gesture counts as a possible header tap only if it starts inside the
                    // header drawn in the last frame.
                    tapInHeader = headerPosition != RecyclerView.NO_POSITION && e.getY() <= headerBottom;
                } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && (Math.abs(e.getX() - downX) > touchSlop
                        || Math.abs(e.getY() - downY) > touchSlop)) {
                    // Moving beyond the touch slop makes the gesture a scroll, not a tap.
                    tapInHeader = false;
                }
                // The UP must also land within the header's height; only y is tested.
                if (e.getActionMasked() == MotionEvent.ACTION_UP && tapInHeader && headerPosition != RecyclerView.NO_POSITION
                        && e.getY() <= headerBottom && rv.getAdapter() instanceof StickHeaderInterface) {
                    ((StickHeaderInterface) rv.getAdapter()).clickStickHeaderView(headerPosition);
                    // Intercepting the UP keeps it from reaching the row drawn beneath the header.
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Cleared first, so that after any early return taps are no longer treated as header taps.
        headerPosition = RecyclerView.NO_POSITION;
        if (!(adapter instanceof StickHeaderInterface) || parent.getChildCount() == 0) {
            return;
        }
        StickHeaderInterface sticky = (StickHeaderInterface) adapter;
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        int header = firstPosition;
        // Walks back from the first visible row to the nearest header at or before it. NO_POSITION
        // (-1), or no header above, ends the walk below 0.
        while (header >= 0 && !sticky.isStickHeader(header)) {
            header--;
        }
        if (header < 0) {
            return;
        }
        int type = adapter.getItemViewType(header);
        // A new holder is created only when the header's view type changes.
        if (headerHolder == null || headerHolder.getItemViewType() != type) {
            headerHolder = adapter.createViewHolder(parent, type);
        }
        adapter.bindViewHolder(headerHolder, header);
        View view = headerHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The height is exact when the layout gives a fixed pixel height; otherwise the row takes
        // the height its content needs.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // The copy is never attached to the list, so it is measured and laid out here by hand
        // before it is drawn.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int offset = 0;
        // The next header pushes the pinned one up.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && sticky.isStickHeader(position)) {
                // The loop starts at 1 because child 0 can be the pinned header itself. E.g. a
                // header 120 px tall with the next header's top at 80 gives an offset of -40, so
                // the copy is drawn 40 px higher.
                if (child.getTop() < view.getMeasuredHeight()) {
                    offset = child.getTop() - view.getMeasuredHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        view.draw(c);
        c.restore();
        // Recorded only after drawing, for the touch listener. With the example offset and no
        // padding, the bottom is -40 + 120 = 80.
        headerPosition = header;
        headerBottom = parent.getPaddingTop() + offset + view.getMeasuredHeight();
    }
}
