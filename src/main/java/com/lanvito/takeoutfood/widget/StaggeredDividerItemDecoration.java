package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps (in dp) between the cells of a staggered grid: half a gap on each inner side, a whole
 * one at the outer edges and below each cell.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public StaggeredDividerItemDecoration(Context context, int spaceDp) {
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        ViewGroupParams params = new ViewGroupParams(view);
        int half = space / 2;
        if (params.spanCount <= 1) {
            outRect.set(space, 0, space, space);
        } else if (params.spanIndex == 0) {
            outRect.set(space, 0, half, space);
        } else if (params.spanIndex == params.spanCount - 1) {
            outRect.set(half, 0, space, space);
        } else {
            outRect.set(half, 0, half, space);
        }
    }

    /** The cell's column and the grid's column count (1 outside a staggered grid). */
    private static final class ViewGroupParams {
        int spanIndex;
        int spanCount = 1;

        ViewGroupParams(View view) {
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                View parent = (View) view.getParent();
                if (parent instanceof RecyclerView
                        && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    spanCount = ((StaggeredGridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount();
                }
            }
        }
    }
}
