package com.lanvito.takeoutfood.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the header and footer wrappers share: the wrapped list adapter's changes are passed on, moved
 * down by the views shown above its items, and each extra view gets a holder of its own.
 */
abstract class ExtraViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;

    @SuppressWarnings("unchecked")
    ExtraViewsAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        this.inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + itemsStart(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + itemsStart(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + itemsStart(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** How many extra views stand above the wrapped adapter's items. */
    abstract int itemsStart();

    /** A holder for an extra view, taken out of the list it stood in before. */
    static RecyclerView.ViewHolder holderOf(View extra) {
        ViewParent oldParent = extra.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(extra);
        }
        return new RecyclerView.ViewHolder(extra) {
        };
    }
}
