package com.lanvito.takeoutfood.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the online shop's category grid: the horizontal space on each side of a cell and the
 * vertical space below it, in dp.
 */
public class OnlineSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalDp;
    private final int verticalDp;

    public OnlineSpaceItemDecoration(int horizontalDp, int verticalDp) {
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int horizontal = (int) (horizontalDp * density / 2);
        outRect.left = horizontal;
        outRect.right = horizontal;
        outRect.bottom = (int) (verticalDp * density);
    }
}
