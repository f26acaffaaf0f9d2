/*
 * Two callbacks for sticky header scrolling: one hands over a StickyHeaderOnScrollListener, the
 * other relays RecyclerView scroll deltas along with the current header view.
 */
package com.lanvito.takeoutfood.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.widget.stickyheader.StickyHeaderOnScrollListener;

public interface StickyHeaderScrollListener {

    void getListener(StickyHeaderOnScrollListener listener);
    void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy, View headerView);
}
