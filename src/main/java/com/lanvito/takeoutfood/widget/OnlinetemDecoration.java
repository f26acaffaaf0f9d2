package com.lanvito.takeoutfood.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space around every spec tag of a goods' flowing tag list.
 */
public class OnlinetemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public OnlinetemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
