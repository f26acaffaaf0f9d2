package com.lanvito.takeoutfood.widget.stickyheader;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.listener.StickyHeaderScrollListener;

/**
 * Keeps the header container showing the header of the section at the top of the list: on each
 * scroll (or startBinView) it finds the nearest header item at or above the first visible row,
 * makes its sticky view once, binds the item to it and reports the scroll.
 */
public class StickyHeaderOnScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView recyclerView;
    private final ViewGroup headerContainer;
    private final StickyHeaderScrollListener scrollListener;
    private View stickyView;
    private Class<?> stickyModelClass;

    public StickyHeaderOnScrollListener(RecyclerView recyclerView, ViewGroup headerContainer,
                                        StickyHeaderScrollListener scrollListener) {
        this.recyclerView = recyclerView;
        this.headerContainer = headerContainer;
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        bind(dx, dy);
    }

    /** Rebinds the header for where the list is now (after a jump). */
    public void startBinView() {
        bind(0, 0);
    }

    public View getStickyView() {
        return stickyView;
    }

    @SuppressWarnings("unchecked")
    private void bind(int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || !(adapter instanceof StickyHeaderAdapter)) {
            return;
        }
        StickyHeaderAdapter<Object> headerAdapter = (StickyHeaderAdapter<Object>) adapter;
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        BaseStickyHeaderModel<Object> model = null;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0 && model == null; i--) {
            model = headerAdapter.transferToStickyHeaderModel(i);
        }
        if (model == null) {
            headerContainer.setVisibility(View.GONE);
        } else {
            if (stickyView == null || stickyModelClass != model.getClass()) {
                headerContainer.removeAllViews();
                stickyView = model.getStickyView(recyclerView.getContext(), recyclerView, this);
                stickyModelClass = model.getClass();
                headerContainer.addView(stickyView);
            }
            model.onBindView(stickyView, model.getData());
            headerContainer.setVisibility(View.VISIBLE);
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(recyclerView, dx, dy, stickyView);
        }
    }
}
