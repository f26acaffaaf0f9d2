package com.lanvito.takeoutfood.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between list items: the space on the sides of each item and the vertical space between
 * one item and the next (none above the first).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private int verticSpace;

    public SpaceItemDecoration(int space) {
        this(space, 0);
    }

    public SpaceItemDecoration(int space, int verticSpace) {
        this.space = space;
        this.verticSpace = verticSpace;
    }

    public void setVerticSpace(int verticSpace) {
        this.verticSpace = verticSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = verticSpace;
        }
    }
}
