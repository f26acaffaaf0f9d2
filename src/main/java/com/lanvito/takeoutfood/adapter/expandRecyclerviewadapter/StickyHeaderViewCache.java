/*
 * Supplies one measured, laid-out header view per header id. It creates the view through the
 * ExpandableAdapter on first request and reuses it until invalidate clears the cache. Because
 * views are keyed by getItemId2, all positions sharing an id get the same view, bound with the
 * data of whichever position asked first. After that data changes, the view stays stale until
 * invalidate is called.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderViewCache implements StickyHeaderProvider {

    private final ExpandableAdapter stickyAdapter;

    private final OrientationProvider orientationProvider;

    private final LongSparseArray<View> headerCache = new LongSparseArray<>();


    public StickyHeaderViewCache(ExpandableAdapter stickyAdapter, OrientationProvider orientationProvider) {
        this.stickyAdapter = stickyAdapter;
        this.orientationProvider = orientationProvider;
    }

    ////////////////////实现StickyHeaderProvider需要实现的方法//////////////////////////////////////////


    @Override
    public View getHeaderView(RecyclerView listView, int position) {
        long key = stickyAdapter.getItemId2(position);
        // reuse the view if already exists
        View headerView = headerCache.get(key);
        if (headerView == null) {
            //不是复用的情况下
            RecyclerView.ViewHolder viewHolder = stickyAdapter.createViewHolder(listView);
            // bind the data
            stickyAdapter.bindHeaderViewHolder(viewHolder, position);
            headerView = viewHolder.itemView;
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            int widthSpec;
            int heightSpec;
            // Vertical lists fix the width to the list's width and leave the height free;
            // horizontal lists do the reverse.
            if (orientationProvider.getOrientation2(listView) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(listView.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(listView.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // getChildMeasureSpec subtracts the list's padding and applies the header's layout
            // params, so a WRAP_CONTENT width in a vertical list becomes at most the list width
            // minus padding.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    listView.getPaddingLeft() + listView.getPaddingRight(), headerView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    listView.getPaddingTop() + listView.getPaddingBottom(), headerView.getLayoutParams().height);

            headerView.measure(childWidth, childHeight);
            // The view is laid out at the origin; its on-screen place comes from the canvas
            // translation in StickyHeaderDrawer.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            headerCache.put(key, headerView);
        }

        return headerView;
    }

    @Override
    public void invalidate() {
        headerCache.clear();
    }
}
