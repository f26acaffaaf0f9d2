/*
 * Computes where a sticky header should be drawn over a linear RecyclerView and whether the next
 * group's header is pushing it away. Positions map to header ids through getItemId2, and a
 * negative id means no header. A position starts a group when its id differs from the item before
 * it in layout order. getHeaderOffsets places the header just before the first list item, clamped
 * to the padded edge, then optionally shifts it by the overlap with the next header. headerRect
 * and itemRect are shared scratch rectangles, so each call overwrites what the previous one left
 * in them.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration {

    private final ExpandableAdapter stickyAdapter;

    private final OrientationProvider orientationProvider;

    private final StickyHeaderProvider headerProvider;

    private final ViewBoundsHelper rectHelper;

    /**
     * Refilled by rectHelper.getMargins and read as per-side offsets; contents hold only until the
     * next method refills them.
     */
    private final Rect headerRect = new Rect();

    private final Rect itemRect = new Rect();

    public StickyHeaderDecoration(ExpandableAdapter stickyAdapter, StickyHeaderProvider headerProvider, OrientationProvider orientationProvider, ViewBoundsHelper rectHelper) {
        this.stickyAdapter = stickyAdapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.rectHelper = rectHelper;
    }


    /**
     * Finds the first child not covered by the sticky header; if that child starts a new group,
     * compares where its header would begin with where the current sticky header ends.
     */
    private boolean isHeaderPushedOut(RecyclerView recyclerView, View stickyHeader) {
        View firstVisibleChild = findFirstVisibleChild(recyclerView, stickyHeader);

        int firstVisibleChildPosition = recyclerView.getChildAdapterPosition(firstVisibleChild);

        // A child without an adapter position cannot push the header.
        if (firstVisibleChildPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        boolean isReverseLayout = orientationProvider.isReverseLayout(recyclerView);


        // Position 0 never pushes, since no earlier header exists; otherwise the child must start
        // a new group.
        if (firstVisibleChildPosition <= 0 || !isHeaderPosition(firstVisibleChildPosition, isReverseLayout)) {
            return false;
        }

        View nextHeader = headerProvider.getHeaderView(recyclerView, firstVisibleChildPosition);
        rectHelper.getMargins(headerRect, nextHeader);
        rectHelper.getMargins(itemRect, stickyHeader);

        int orientation = orientationProvider.getOrientation2(recyclerView);
        boolean isPushedOut;
        if (orientation == LinearLayoutManager.VERTICAL) {
            // factor in item height and header top offset – expected top of the visible child
            int firstVisibleChildExpectedTop = firstVisibleChild.getTop() - headerRect.bottom - nextHeader.getHeight() - headerRect.top;
            // to the parent's top padding and sticky header's height
            int currentHeaderExpectedTop = recyclerView.getPaddingTop() + stickyHeader.getBottom() + itemRect.top + itemRect.bottom;
            // Example: child top 120, next header 40 high with margins top 4 and bottom 6 gives
            // 120-6-40-4 = 70; padding 0, sticky bottom 60 and margins 4+6 also give 70, so 70 <
            // 70 is false and no push yet.
            isPushedOut = firstVisibleChildExpectedTop < currentHeaderExpectedTop;
        } else {
            // factor in item height and header left offset – expected left of the visible child
            int firstVisibleChildExpectedLeft = firstVisibleChild.getLeft() - headerRect.right - nextHeader.getWidth() - headerRect.left;
            // to the parent's left padding and sticky header's width
            int currentHeaderExpectedLeft = recyclerView.getPaddingLeft() + stickyHeader.getRight() + itemRect.left + itemRect.right;
            isPushedOut = firstVisibleChildExpectedLeft < currentHeaderExpectedLeft;
        }
        return isPushedOut;
    }


    /**
     * Pinned means the header sits at or before its start margin on the layout axis and the
     * position has a non-negative header id; a header further in, or a position without a header,
     * is not pinned.
     */
    public boolean isHeaderPinned(View headerView, int orientation, int firstVisibleChildPosition) {
        rectHelper.getMargins(headerRect, headerView);
        return !((orientation == LinearLayoutManager.VERTICAL ?
                headerView.getTop() > headerRect.top : headerView.getLeft() > headerRect.left) ||
                stickyAdapter.getItemId2(firstVisibleChildPosition) < 0);
    }


    /**
     * Example, normal order with ids [1,1,2]: position 2 differs from position 1, so it starts a
     * group, while position 1 matches position 0 and does not. Reverse layout compares with
     * position+1 and always counts the last position. Out-of-range positions and negative ids
     * return false.
     */
    public boolean isHeaderPosition(int childPosition, boolean isReverseLayout) {
        if (isOutOfBounds(childPosition)) {
            return false;
        }

        long headerId = stickyAdapter.getItemId2(childPosition);
        if (headerId < 0) {
            return false;
        }

        int nextItemPosition = childPosition + (isReverseLayout ? 1 : -1);

        // An out-of-range neighbour gets id -1, which never equals a valid non-negative id.
        long nextItemHeaderId = isOutOfBounds(nextItemPosition) ? -1 : stickyAdapter.getItemId2(nextItemPosition);

        return (childPosition == (isReverseLayout ? stickyAdapter.getItemCount() - 1 : 0))
                || (headerId != nextItemHeaderId);
    }


    private boolean isOutOfBounds(int position) {
        return position < 0 || position >= stickyAdapter.getItemCount();
    }


    /**
     * With clipToPadding off the value is 0, so headers stick to the view's raw edge rather than
     * inside the padding.
     */
    private int getTopClipPadding(RecyclerView parent) {
        return parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0;
    }


    private int getLeftClipPadding(RecyclerView parent) {
        return parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0;
    }


    /**
     * Fills outRect with the header's drawing bounds. The includePadding flag only controls
     * whether the push adjustment is applied; bounds must be computed first because
     * applyHeaderPush edits outRect in place.
     */
    public void getHeaderOffsets(Rect outRect, RecyclerView parent, View stickyHeader, View firstListItemView, boolean includePadding) {
        int orientation = orientationProvider.getOrientation2(parent);
        computeHeaderBounds(outRect, parent, stickyHeader, firstListItemView, orientation);
        if (includePadding && isHeaderPushedOut(parent, stickyHeader)) {
            View firstVisibleChild = findFirstVisibleChild(parent, stickyHeader);
            int firstVisibleChildPosition = parent.getChildAdapterPosition(firstVisibleChild);
            View nextHeader = headerProvider.getHeaderView(parent, firstVisibleChildPosition);
            applyHeaderPush(parent, orientationProvider.getOrientation2(parent), outRect, stickyHeader, firstVisibleChild,
                    nextHeader);
        }
    }

    /**
     * Vertical example: first item top 200, top margin 8, header height 50, headerRect.bottom 4
     * gives 142-4 = 138; clip padding 16 plus headerRect.top 2 gives a floor of 18, so top is 138.
     * Once the item scrolls to top 40, the value is -22 and the header sticks at 18.
     */
    private void computeHeaderBounds(Rect outRect, RecyclerView parent, View stickyHeader, View firstListItemView, int orientation) {
        rectHelper.getMargins(headerRect, stickyHeader);
        ViewGroup.LayoutParams childLayoutParams = firstListItemView.getLayoutParams();
        int leftMargin = childLayoutParams instanceof ViewGroup.MarginLayoutParams ?
                ((ViewGroup.MarginLayoutParams) childLayoutParams).leftMargin : 0;
        int topMargin = childLayoutParams instanceof ViewGroup.MarginLayoutParams ?
                ((ViewGroup.MarginLayoutParams) childLayoutParams).topMargin : 0;

        int left;
        int top;
        if (orientation == LinearLayoutManager.VERTICAL) {
            left = firstListItemView.getLeft() - leftMargin + headerRect.left;
            top = Math.max(firstListItemView.getTop() - topMargin - stickyHeader.getHeight()
                    - headerRect.bottom, getTopClipPadding(parent) + headerRect.top);
        } else {
            left = Math.max(firstListItemView.getLeft() - leftMargin - stickyHeader.getWidth()
                    - headerRect.right, getLeftClipPadding(parent) + headerRect.left);
            top = firstListItemView.getTop() - topMargin + headerRect.top;
        }
        // Right and bottom follow from the header's own size, so only the start corner moves.
        int right = left + stickyHeader.getWidth();
        int bottom = top + stickyHeader.getHeight();
        outRect.set(left, top, right, bottom);
    }


    /**
     * Example: padding and sticky margins 0, next header 40 high without margins, sticky header 50
     * high, first child top 70 gives childTop 70-40-50 = -20, below the threshold 0, so
     * outRect.top moves up by 20.
     */
    private void applyHeaderPush(RecyclerView parent, int orientation, Rect outRect, View stickyHeader, View firstVisibleChild, View nextHeader) {
        rectHelper.getMargins(headerRect, nextHeader);
        rectHelper.getMargins(itemRect, stickyHeader);

        if (orientation == LinearLayoutManager.VERTICAL) {
            int topMargin = getTopClipPadding(parent) + itemRect.top + itemRect.bottom;
            int childTop = firstVisibleChild.getTop() - nextHeader.getHeight() - headerRect.bottom
                    - headerRect.top - stickyHeader.getHeight() - topMargin;
            if (childTop < topMargin) {
                outRect.top += childTop;
            }
        } else {
            int leftMargin = getLeftClipPadding(parent) + itemRect.left + itemRect.right;
            int childLeft = firstVisibleChild.getLeft() - nextHeader.getWidth() - headerRect.right
                    - headerRect.left - stickyHeader.getWidth() - leftMargin;
            if (childLeft < leftMargin) {
                outRect.left += childLeft;
            }
        }
    }

    /**
     * Walks children from the layout start (index 0, or the last index in reverse layout) and
     * returns the first one not under the sticky header, or null when every child is.
     */
    private View findFirstVisibleChild(RecyclerView parent, View stickyHeader) {
        boolean isReverseLayout = orientationProvider.isReverseLayout(parent);

        int topEdge = 0;

        int increment = 1;
        if (isReverseLayout) {
            increment = -1;
            topEdge = parent.getChildCount() - 1;
        }

        for (int i = topEdge; i >= 0 && i <= parent.getChildCount() - 1; i += increment) {
            View child = parent.getChildAt(i);
            // if child is under header skip it
            if (isChildUnderHeader(parent, child, stickyHeader, orientationProvider.getOrientation2(parent))) {
                // proceed to the next child (depending on layout direction)
                continue;
            }
            // found the first child that is not hidden
            return child;
        }

        // no children found
        return null;
    }


    /**
     * Only children whose own header view is this same sticky header can be covered. The == test
     * compares view identity, which works with a provider that returns one cached view per header
     * id, as StickyHeaderViewCache does.
     */
    private boolean isChildUnderHeader(RecyclerView parent, View child, View stickyHeader, int orientation) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        rectHelper.getMargins(headerRect, stickyHeader);
        int adapterPosition = parent.getChildAdapterPosition(child);
        if (adapterPosition != RecyclerView.NO_POSITION && headerProvider.getHeaderView(parent, adapterPosition) == stickyHeader) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                int childTop = child.getTop() - lp.topMargin;
                // Example: header bottom 60 with margins 4 and 6 ends at 70, so a child whose top
                // minus its top margin is 70 or less counts as covered.
                int headerBottom = stickyHeader.getBottom() + headerRect.bottom + headerRect.top;
                // child's top is above headerBottom
                if (childTop <= headerBottom) {
                    // the child is under the header
                    return true;
                }
            } else {
                int childLeft = child.getLeft() - lp.leftMargin;
                int headerRight = stickyHeader.getRight() + headerRect.right + headerRect.left;
                // child's left is before headerRight
                if (childLeft <= headerRight) {
                    // the child is under the header
                    return true;
                }
            }
        }
        return false;
    }

}
