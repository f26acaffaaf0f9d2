/*
 * Adds group headers to a RecyclerView: it reserves space above (or left of) each header item and
 * then paints the header views over the list. The public constructor builds default collaborators
 * and passes them down the chain of private constructors, so the drawer, header cache and
 * StickyHeaderDecoration all share one orientation provider and one ViewBoundsHelper.
 * getItemOffsets runs during layout to make room, and onDrawOver runs after the children are drawn
 * to paint headers into that room. reset drops cached header views and cached rects, so it should
 * be called when the adapter's data changes.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemDecoration that draws group headers for a RecyclerView.
 */
public class ExpandItemDecoration extends RecyclerView.ItemDecoration {

    private final ExpandableAdapter adapter;
    private final StickyHeaderDrawer drawer;
    private final StickyHeaderProvider headerProvider;
    private final OrientationProvider orientation;
    private final ViewBoundsHelper insets;
    /**
     * Decides which adapter positions are headers and where a header is drawn; it gets the same
     * adapter, header provider, orientation and insets as this class.
     */
    private final StickyHeaderDecoration strategy;
    //SparseArray<Rect> used to cache rects for Headers
    private final SparseArray<Rect> rectCache = new SparseArray<>();

    public ExpandItemDecoration(ExpandableAdapter adapter) {
        this(adapter, new LinearOrientationProvider(), new ViewBoundsHelper());
    }

    private ExpandItemDecoration(ExpandableAdapter adapter, OrientationProvider orientation, ViewBoundsHelper insets) {
        this(adapter, orientation, insets, new StickyHeaderDrawer(orientation), new StickyHeaderViewCache(adapter, orientation));
    }

    private ExpandItemDecoration(ExpandableAdapter adapter, OrientationProvider orientation, ViewBoundsHelper insets, StickyHeaderDrawer drawer, StickyHeaderProvider headerProvider) {
        this(adapter, drawer, orientation, insets, headerProvider, new StickyHeaderDecoration(adapter, headerProvider, orientation, insets));
    }

    private ExpandItemDecoration(ExpandableAdapter adapter, StickyHeaderDrawer drawer, OrientationProvider orientation, ViewBoundsHelper insets, StickyHeaderProvider headerProvider, StickyHeaderDecoration strategy) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientation = orientation;
        this.drawer = drawer;
        this.insets = insets;
        this.strategy = strategy;
    }

    /**
     * Header views come from the header provider, which was built from the same adapter and
     * orientation, so repeated calls for a position may reuse a view.
     */
    public View getHeaderView(RecyclerView parent, int adapterPosition) {
        return this.headerProvider.getHeaderView(parent, adapterPosition);
    }

    /**
     * Widens the item's offset on one side by the header size plus its insets; for example, a
     * 40px-tall header with 4px top and bottom insets gives outRect.top = 48. offsetRect is reused
     * on each call, so this must run on one thread.
     */
    private void computeOffset(Rect outRect, View header, int orientationInt) {
        this.insets.calculateInsets(offsetRect, header);
        // 1 is the vertical orientation
        if (orientationInt == 1) {
            // need to adjust the top
            outRect.top = header.getHeight() + offsetRect.top + offsetRect.bottom;
        } else {
            // adjust the left
            outRect.left = header.getWidth() + offsetRect.left + offsetRect.right;
        }
    }

    /**
     * Scratch rect filled by calculateInsets, kept as a field so no Rect is allocated per item.
     */
    private final Rect offsetRect = new Rect();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position and get no extra offset.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        boolean reverseLayout = this.orientation.isReverseLayout(parent);
        // Only header positions get space; all other items keep the default offsets set by super.
        if (strategy.isHeaderPosition(itemPosition, reverseLayout)) {
            View header = getHeaderView(parent, itemPosition);
            computeOffset(outRect, header, this.orientation.getOrientation2(parent));
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Only children that are attached now are checked, so headers are drawn just for visible
        // items.
        int childCount = parent.getChildCount();

        // With an empty adapter there are no headers to ask for, so nothing is drawn.
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }

        //遍历所有的子view。
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);

            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }

            // The pinned flag is computed for each child and passed to getHeaderOffsets, so one
            // header can be drawn either at its item or held at the edge.
            boolean hasStickyHeader = strategy.isHeaderPinned(child, this.orientation.getOrientation2(parent), adapterPosition);

            //如果当前位置的item是组头或者到达顶部时，栈顶浮层需要添加头部缓存
            if (hasStickyHeader || strategy.isHeaderPosition(adapterPosition, this.orientation.isReverseLayout(parent))) {
                // A header is drawn when its item is a header position or when the strategy
                // reports it pinned.
                View header = headerProvider.getHeaderView(parent, adapterPosition);

                //计算需要重绘的区域，存储在rectCache内
                Rect headerOffset = rectCache.get(adapterPosition);
                // One Rect is kept per adapter position and overwritten on each frame, so
                // scrolling does not allocate new rects; reset clears them.
                if (headerOffset == null) {
                    headerOffset = new Rect();
                    rectCache.put(adapterPosition, headerOffset);
                }

                //计算头部需要重绘的区域
                strategy.getHeaderOffsets(headerOffset, parent, header, child, hasStickyHeader);
                //绘制头部缓存内容
                drawer.drawHeader(parent, c, header, headerOffset);
            }
        }
    }

    /**
     * Clears both caches together so old header views and old rects are not used after the data
     * changes.
     */
    public void reset() {
        headerProvider.invalidate();
        rectCache.clear();
    }
}
